/*
 * Runnable that carries one printer found by Epson discovery. When run, it adds that printer to
 * the activity's mPrinterList and then refreshes the shown list through showPrinterList.
 */
package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.discovery.DeviceInfo;

import java.util.HashMap;

        public class DirectSellerBillPrintDeviceFoundTask implements Runnable {
            public final DirectSellerBillPrint_Activity activity;
            public final DeviceInfo deviceInfo;

            public DirectSellerBillPrintDeviceFoundTask(DirectSellerBillPrint_Activity activity, DeviceInfo deviceInfo) {
                this.activity = activity;
                this.deviceInfo = deviceInfo;
            }

            @Override
            public synchronized void run() {
                try {
                    // Each entry is a map with the keys PrinterName and Target, both copied from
                    // the DeviceInfo given at construction.
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("PrinterName", this.deviceInfo.getDeviceName());
                    hashMap.put("Target", this.deviceInfo.getTarget());
                    this.activity.mPrinterList.add(hashMap);
                    this.activity.showPrinterList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
