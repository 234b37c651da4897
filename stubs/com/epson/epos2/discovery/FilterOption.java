// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.discovery.FilterOption (the SDK is not
// served here): which devices the stand-in Discovery reports.
package com.epson.epos2.discovery;

public class FilterOption {
    private int deviceType = Discovery.TYPE_ALL;
    private int epsonFilter = Discovery.FILTER_NAME;

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setEpsonFilter(int epsonFilter) {
        this.epsonFilter = epsonFilter;
    }

    public int getEpsonFilter() {
        return epsonFilter;
    }
}
