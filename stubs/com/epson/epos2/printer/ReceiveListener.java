// Stand-in for the Epson ePOS2 SDK interface com.epson.epos2.printer.ReceiveListener (the SDK is
// not served here): told the result of each job the stand-in Printer is sent.
package com.epson.epos2.printer;

public interface ReceiveListener {
    void onPtrReceive(Printer printerObj, int code, PrinterStatusInfo status, String printJobId);
}
