// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.Epos2Exception (the SDK is not served
// here): the error the stand-in devices throw, with the status codes the app reads.
package com.epson.epos2;

public class Epos2Exception extends Exception {
    public static final int ERR_PARAM = 1;
    public static final int ERR_CONNECT = 2;
    public static final int ERR_ILLEGAL = 3;
    public static final int ERR_PROCESSING = 4;

    private final int errorStatus;

    public Epos2Exception(int errorStatus) {
        super("Epos2 error " + errorStatus);
        this.errorStatus = errorStatus;
    }

    public int getErrorStatus() {
        return errorStatus;
    }
}
