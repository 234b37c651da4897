// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.Epos2CallbackCode (the SDK is not served
// here): result codes the stand-in printer passes to its ReceiveListener.
package com.epson.epos2;

public class Epos2CallbackCode {
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_ERR_COVER_OPEN = 1;
    public static final int CODE_ERR_EMPTY = 2;
}
