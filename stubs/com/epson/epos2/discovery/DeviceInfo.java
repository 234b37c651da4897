// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.discovery.DeviceInfo (the SDK is not
// served here): one device found by the stand-in Discovery.
package com.epson.epos2.discovery;

public class DeviceInfo {
    final int deviceType;
    private final String target;
    private final String deviceName;

    DeviceInfo(int deviceType, String target, String deviceName) {
        this.deviceType = deviceType;
        this.target = target;
        this.deviceName = deviceName;
    }

    public String getTarget() {
        return target;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
