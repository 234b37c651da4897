package com.obbeza.rcmbusiness.activity.reports;

import com.epson.epos2.discovery.DeviceInfo;

import java.util.HashMap;

        public class DirectSellerBillPrint_Activity$5 implements Runnable {
            public final DirectSellerBillPrint_Activity this$0;
            public final DeviceInfo val$deviceInfo;

            public DirectSellerBillPrint_Activity$5(DirectSellerBillPrint_Activity activity, DeviceInfo deviceInfo) {
                this.this$0 = activity;
                this.val$deviceInfo = deviceInfo;
            }

            @Override
            public synchronized void run() {
                try {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("PrinterName", this.val$deviceInfo.getDeviceName());
                    hashMap.put("Target", this.val$deviceInfo.getTarget());
                    this.this$0.mPrinterList.add(hashMap);
                    this.this$0.showPrinterList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
