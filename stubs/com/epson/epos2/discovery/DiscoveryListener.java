// Stand-in for the Epson ePOS2 SDK interface com.epson.epos2.discovery.DiscoveryListener (the SDK
// is not served here): told of each device the stand-in Discovery finds.
package com.epson.epos2.discovery;

public interface DiscoveryListener {
    void onDiscovery(DeviceInfo deviceInfo);
}
