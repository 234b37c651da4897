// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.discovery.Discovery (the SDK is not
// served here). No device bus exists here: the stand-in has one receipt printer and one barcode
// scanner attached, and reports those that match the filter to the listener on the main thread.
package com.epson.epos2.discovery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2Exception;
import com.epson.epos2.Log;

public class Discovery {
    public static final int TYPE_ALL = 0;
    public static final int TYPE_PRINTER = 1;
    public static final int TYPE_BARCODE_SCANNER = 2;
    public static final int FILTER_NAME = 0;

    public static final String PRINTER_TARGET = "USB:/dev/bus/usb/001/002";
    public static final String SCANNER_TARGET = "USB:/dev/bus/usb/001/003";

    private static final DeviceInfo[] DEVICES = {
            new DeviceInfo(TYPE_PRINTER, PRINTER_TARGET, "TM-T82"),
            new DeviceInfo(TYPE_BARCODE_SCANNER, SCANNER_TARGET, "TM-i Barcode Scanner")
    };

    private static int session = 0;
    private static boolean running = false;

    public static synchronized void start(Context context, FilterOption filter, final DiscoveryListener listener) throws Epos2Exception {
        if (context == null || filter == null || listener == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        final int current = ++session;
        Handler handler = new Handler(Looper.getMainLooper());
        running = true;
        Log.write("Discovery.start type=" + filter.getDeviceType() + " filter=" + filter.getEpsonFilter());
        for (final DeviceInfo device : DEVICES) {
            if (filter.getDeviceType() != TYPE_ALL && filter.getDeviceType() != device.deviceType) {
                continue;
            }
            handler.post(() -> {
                synchronized (Discovery.class) {
                    if (!running || session != current) {
                        return;
                    }
                }
                listener.onDiscovery(device);
            });
        }
    }

    public static synchronized void stop() throws Epos2Exception {
        running = false;
        Log.write("Discovery.stop");
    }
}
