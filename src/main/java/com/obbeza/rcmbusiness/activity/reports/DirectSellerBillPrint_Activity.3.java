package com.obbeza.rcmbusiness.activity.reports;
import android.bluetooth.BluetoothSocket;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.io.OutputStream;
import java.util.ArrayList;

public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {
    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static  ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();
    public BluetoothSocket mBluetoothSocket;
    public int position = 0 ;

    /**
     * Builds the whole receipt as one string and sends it in a single write. It needs a connected
     * mBluetoothSocket and an entry in saleList at position. Any exception, such as a bad index or
     * a failed write, is only logged and the progress dialog dismissed, so nothing reaches the
     * printer.
     */
    public final void createDirectSellerNewGSTBillOfSupplyReceiptDataBlueTooth() {
        String EscBoldON, EscBoldOFF;

        // ESC E n: printer bold on / off
        EscBoldON = "" + ((char) 27) + "E" + ((char) 1);
        EscBoldOFF = "" + ((char) 27) + "E" + ((char) 0);

        try {
            OutputStream mmOutputStream = mBluetoothSocket.getOutputStream();
            String str = EscBoldON + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + EscBoldOFF + "\n";
            String address;

            // A GST number that is blank or the literal text "null" counts as absent. In that case
            // the GST line is left out of the header.
            if (AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + EscBoldON + " \n" +
                        "   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + EscBoldOFF + "\n";


            } else {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() +
                        EscBoldON + " \n             GST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + EscBoldOFF +

                        EscBoldON + " \n" +
                        "   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() +
                        EscBoldOFF + "\n";
            }


            // trim strips the trailing newline from address, so one is appended here.
            str = str + address.trim() + "\n";

            str = str + "                      " + EscBoldON + "BILL OF SUPPLY" + EscBoldOFF + "\n";
            if (AppController.getSpUserInfo().getString("User_Puc_Composit_Scm", "").trim().equals("Y")) {
                str = str + "                      " + EscBoldON + "Composit Dealer" + EscBoldOFF + "\n";
            }

            str = str + "------------------------------------------\n";
            str = str + "Id/Reference No. : " + saleList.get(position).getPCode() + "\n";
            str = str + "Name             : " + saleList.get(position).getPName() + "\n";
            if(saleList.get(position).getPanNo()!=null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")) {
                str = str + "Pan Number       : "+saleList.get(position).getPanNo()+"\n";
            }
            str = str + "Invoice No.      : " + saleList.get(position).getBillNo() + "\n";
            str = str + "Invoice Date     : " + saleList.get(position).getBillDate() + "\n";
            if(saleList.get(position).getGSTNo()!=null && !saleList.get(position).getGSTNo().trim().isEmpty() && !saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null")) {
                str = str + "GST No.          : " + saleList.get(position).getGSTNo() + "\n";
            } else {
                // Unlike PAN, the GST label is always printed, with an empty value when the number
                // is missing.
                str = str + "GST No.          : " + "\n";
            }
            str = str + "------------------------------------------\n";

            str = str + EscBoldON + "Product Name\n" + EscBoldOFF;

            // With zero business volume, each item takes one line without PV columns. Otherwise
            // each item takes two lines so PV and total PV fit.
            if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {

                // The column widths 6+10+8+6+11 come to 41 characters, which fits inside the
                // 42-dash rule lines.
                str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "Amt", " ", "TotalAmt") + EscBoldOFF;
            } else {
                str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "PV", " ", " ") + EscBoldOFF;

                str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", " ", "Amt", "TotalPV", " ", "TotalAmt") + EscBoldOFF;
            }
            str = str + "------------------------------------------\n";

            // Every row in saleDetailList is printed, not only rows tied to position. The list
            // must hold just the lines of the sale being printed.
            for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {

                    str = str + saleDetail.getItemName() + "\n";
                    // Amt and TotalAmt both show getTotal in this layout.
                    str = str + EscBoldON + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + saleDetail.getQty(), "" + saleDetail.getItemRate(),
                            "" + saleDetail.getTotal(), "   ", "" + saleDetail.getTotal()) + EscBoldOFF;

                } else {
                    str = str + saleDetail.getItemName() + "\n";
                    str = str + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + saleDetail.getQty(), "" + saleDetail.getItemRate(), "" + saleDetail.getBV(),
                            "   ", "   ");

                    str = str + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "   ",
                            "" + saleDetail.getTotal(), "" + saleDetail.getTotalBv(), "   ", "" + saleDetail.getTotal());
                }
            }

            str = str + "------------------------------------------\n";
            // Each label is 18 characters, so the -7 width adds no padding. With the 24-wide
            // right-aligned value, the row is 42 characters, matching the rule lines.
            str = str + String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + (getNewGSTBillOfSupplyTotalAmount()));
            str = str + String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
            str = str + String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());

            // The total PV line appears only when business volume is nonzero, matching the PV
            // layout above.
            if (saleList.get(position).getBusVol() != 0 || saleList.get(position).getBusVol() != 0) {
                str = str + EscBoldON + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + EscBoldOFF;
            }

            str = str + EscBoldON + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + (saleList.get(position).getBillValue()))
                    + EscBoldOFF;

            str = str + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + (saleList.get(position).getDeductFromLedger()));

            str = str + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + (saleList.get(position).getNutri_Deduct()));

            str = str + EscBoldON + "------------------------------------------\n" + EscBoldOFF;
            // Net payable is bill value minus ledger and offer deductions. For example, 1000 −
            // (200 + 50) = 750.
            str = str + EscBoldON + String.format("%1$-7s%2$24s\n", "Net Amt Payable  :",
                    "" + (saleList.get(position).getBillValue() - (saleList.get(position).getDeductFromLedger() + saleList.get(position).getNutri_Deduct() ))) + EscBoldOFF;
            str = str + EscBoldON + "------------------------------------------\n\n" + EscBoldOFF;

            str = str + "\n\n" + EscBoldON + "                     Authorised Signatory" + EscBoldOFF + "\n\n\n";

            // The offer breakdown is printed below the signature, and only when at least one offer
            // exists.
            if (salesReportOfferList!=null && salesReportOfferList.size()>0)
            {
                str = str + EscBoldON + "* Deduct Offer Amt Details" + EscBoldOFF + "\n";
                for(DirectSellerBillSaveResult.SaleOfferList offerList : salesReportOfferList)
                {
                    str = str + EscBoldON +offerList.getOfferName()+" : "+offerList.getAmount()+EscBoldOFF+"\n";
                }
            }
            // getBytes uses the platform default charset. The ESC control characters are below
            // 128, so they go out as single bytes.
            mmOutputStream.write(str.getBytes());
            AppUtils.dismissProgressDialog();
            // The reprint prompt appears only when the write did not throw.
            showRePrintDialog();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        }
    }
}
