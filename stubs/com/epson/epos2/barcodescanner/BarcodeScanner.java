// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.barcodescanner.BarcodeScanner (the SDK is
// not served here). A plain device: it connects only to the scanner the stand-in Discovery reports
// and tells its ConnectionListener when it is disconnected. scan(data) is its input: a test calls
// it to have the connected scanner read a code, which goes to the ScanListener.
package com.epson.epos2.barcodescanner;

import android.content.Context;

import com.epson.epos2.ConnectionListener;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.Log;
import com.epson.epos2.discovery.Discovery;

public class BarcodeScanner {
    public static final int PARAM_DEFAULT = -2;

    private ScanListener scanListener;
    private ConnectionListener connectionListener;
    private String target;

    public BarcodeScanner(Context context) throws Epos2Exception {
        if (context == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
    }

    public synchronized void setScanEventListener(ScanListener listener) {
        scanListener = listener;
    }

    public synchronized void setConnectionEventListener(ConnectionListener listener) {
        connectionListener = listener;
    }

    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        if (this.target != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        if (!target.equals(Discovery.SCANNER_TARGET)) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
        this.target = target;
        Log.write("BarcodeScanner.connect " + target);
    }

    public void disconnect() throws Epos2Exception {
        ConnectionListener listener;
        synchronized (this) {
            if (target == null) {
                throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            }
            Log.write("BarcodeScanner.disconnect " + target);
            target = null;
            listener = connectionListener;
        }
        if (listener != null) {
            listener.onConnection(this, ConnectionListener.EVENT_DISCONNECT);
        }
    }

    public void scan(String data) throws Epos2Exception {
        ScanListener listener;
        synchronized (this) {
            if (target == null) {
                throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            }
            listener = scanListener;
        }
        if (listener != null) {
            listener.onScanData(this, data);
        }
    }
}
