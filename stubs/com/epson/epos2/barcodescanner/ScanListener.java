// Stand-in for the Epson ePOS2 SDK interface com.epson.epos2.barcodescanner.ScanListener (the SDK
// is not served here): told of each code the stand-in scanner reads.
package com.epson.epos2.barcodescanner;

public interface ScanListener {
    void onScanData(BarcodeScanner scanObj, String data);
}
