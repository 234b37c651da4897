// Stand-in for the Epson ePOS2 SDK interface com.epson.epos2.ConnectionListener (the SDK is not
// served here): told when a stand-in device's connection changes.
package com.epson.epos2;

public interface ConnectionListener {
    int EVENT_DISCONNECT = 2;

    void onConnection(Object deviceObj, int eventType);
}
