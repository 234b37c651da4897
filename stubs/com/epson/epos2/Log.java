// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.Log (the SDK is not served here): keeps
// the log settings and writes the stand-in devices' operations to android.util.Log once logging
// is turned on.
package com.epson.epos2;

import android.content.Context;

public class Log {
    public static final int PERIOD_TEMPORARY = 0;
    public static final int OUTPUT_DISABLE = 0;
    public static final int OUTPUT_STORAGE = 1;
    public static final int LOGLEVEL_LOW = 0;

    private static int output = OUTPUT_DISABLE;

    public static synchronized void setLogSettings(Context context, int period, int output, String ipAddress, int port, int logSize, int logLevel) throws Epos2Exception {
        if (context == null || logSize < 1) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        Log.output = output;
    }

    public static synchronized void write(String message) {
        if (output != OUTPUT_DISABLE) {
            android.util.Log.i("epos2", message);
        }
    }
}
