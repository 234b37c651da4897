package com.obbeza.rcmbusiness.activity.reports;

import android.bluetooth.BluetoothSocket;

import com.google.gson.stream.JsonToken$EnumUnboxingLocalUtility;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.io.OutputStream;
import java.util.ArrayList;

public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable{

    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();

    public BluetoothSocket mBluetoothSocket;
    public int position = 0;

    public final void createDirectSellerOldBillReceiptDataBlueTooth() {
        // ESC E n: printer bold on / off
        String CMD_ESC_Bold_Text_Enable = JsonToken$EnumUnboxingLocalUtility.m("\u001b", "E\u0001");
        String CMD_ESC_Bold_Text_Disable = JsonToken$EnumUnboxingLocalUtility.m("\u001b", "E\0");

        OutputStream os = null;
        try {
            os = mBluetoothSocket.getOutputStream();
            String BILL = "";

            BILL += CMD_ESC_Bold_Text_Enable + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + CMD_ESC_Bold_Text_Disable + "\n";

            String address;
            if (!AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + CMD_ESC_Bold_Text_Enable + " \n             TIN NO : "
                        + AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim() + CMD_ESC_Bold_Text_Enable + " \n   FSSAI Licence No : "
                        + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + CMD_ESC_Bold_Text_Disable + "\n";

            } else {

                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + CMD_ESC_Bold_Text_Enable + " \n   FSSAI Licence No : "
                        + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + CMD_ESC_Bold_Text_Disable + "\n";

            }
            BILL += address.trim();

            BILL += "\n";
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                BILL += "                            "+ CMD_ESC_Bold_Text_Enable + "TAX INVOICE"  +CMD_ESC_Bold_Text_Disable+"\n";

            } else if (!AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null")) {
                BILL += "                            "+ CMD_ESC_Bold_Text_Enable + "VAT INVOICE"  +CMD_ESC_Bold_Text_Disable +"\n";
            } else
                BILL += "                " + CMD_ESC_Bold_Text_Enable  +"RETAIL INVOICE"+CMD_ESC_Bold_Text_Disable + "\n";

            BILL += "------------------------------------------";
            BILL += "\n";

            BILL += "Id/Reference No. : " + saleList.get(position).getPCode() + "\n";
            BILL += "Name             : " + saleList.get(position).getPName() + "\n";
            if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")) {

                BILL += "Pan Number       : " + saleList.get(position).getPanNo() +  "\n";
            }
            BILL += "Invoice No.      : " + saleList.get(position).getBillNo() + "\n";
            BILL += "Invoice Date     : " + saleList.get(position).getBillDate() + "\n";


            BILL += "------------------------------------------";
            BILL += "\n";

            BILL += CMD_ESC_Bold_Text_Enable + "Product Name\n" + CMD_ESC_Bold_Text_Disable;

            if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {


                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", " ", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", " ", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", " ", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", " ", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;
                } else {
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", " ", "TaxRate", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", " ", "TaxAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;

                }
            }
            else{

                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", "PV", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", "TotalPV", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {

                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", "PV", "UnitPrice", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", "TotalPV", "ServiceAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;
                } else {
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "Qty", "Rate", "PV", "TaxRate", " ") + CMD_ESC_Bold_Text_Disable;
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", " ", "Amt", "TotalPV", "TaxAmt", "TotalAmt") + CMD_ESC_Bold_Text_Disable;
                }
            }
            BILL += "------------------------------------------";
            BILL += "\n";

            for (DirectSellerBillSaveResult.SaleDetail s : saleDetailList) {

                if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {

                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "", "" + s.getUnitPric(), "" );
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "", "" + s.getServAmt(), "" + s.getTAmt());

                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "", "" + s.getUnitPric(), "");
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "", "" + s.getServAmt(), "" + s.getTAmt());
                    } else {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getRate(), "", "" + s.getItemTaxRate(), "");
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "", "" + s.getTaxAmt(), "" + s.getTotalAmount());
                    }
                }
                else{

                    if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "" + s.getBV(), "" + s.getUnitPric(), "" );

                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "" + s.getTotalBv(), "" + s.getServAmt(), "" + s.getTAmt() );

                    } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getItemRate(), "" + s.getBV(), "" + s.getUnitPric(), "" );


                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "" + s.getTotalBv(), "" + s.getServAmt(), "" + s.getTAmt() );
                    } else {
                        BILL += s.getItemName() + "\n";
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getBV(), "" + s.getItemTaxRate(), "" );
                        BILL += String.format("%1$-2s%2$9s%3$10s%4$10s%5$10s\n", "", "" + s.getTotal(), "" + s.getTotalBv(), "" + s.getTaxAmt(), "" + s.getTotalAmount());
                    }
                }
            }
            BILL += "------------------------------------------";
            BILL += "\n";


            if (saleList.get(position).getBusVol() == 0 || saleList.get(position).getBusVol() == 0) {


                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {


                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                } else {

                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getNetAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Total Tax Amount :", "" + saleList.get(position).getTaxAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Other/Cess       :", "" + saleList.get(position).getOtherTax());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                }


            }
            else{


                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {


                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + CMD_ESC_Bold_Text_Disable;
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());

                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {


                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + CMD_ESC_Bold_Text_Disable;
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                } else {


                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + CMD_ESC_Bold_Text_Disable;
                    BILL += String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getNetAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Total Tax Amount :", "" + saleList.get(position).getTaxAmount());
                    BILL += String.format("%1$-7s%2$24s\n", "Other/Cess       :", "" + saleList.get(position).getOtherTax());
                    BILL += String.format("%1$-7s%2$24s\n", "TotalServiceAmt  :", "" + saleList.get(position).getServiceAmt());
                    BILL += String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
                    BILL += String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());
                    BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + CMD_ESC_Bold_Text_Disable;
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
                    BILL += "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
                }


            }
            BILL += CMD_ESC_Bold_Text_Enable + "------------------------------------------\n" + CMD_ESC_Bold_Text_Disable;
            BILL += CMD_ESC_Bold_Text_Enable + String.format("%1$-7s%2$24s\n", "Net Amt Payable  :", "" + (saleList.get(position).getBillValue() - (saleList.get(position).getDeductFromLedger() + saleList.get(position).getNutri_Deduct()))) + CMD_ESC_Bold_Text_Disable;

            BILL += CMD_ESC_Bold_Text_Enable + "------------------------------------------\n\n" + CMD_ESC_Bold_Text_Disable;
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                BILL += CMD_ESC_Bold_Text_Enable  + "Declaration : " + CMD_ESC_Bold_Text_Disable;
                BILL += "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.";

            }
            BILL += "\n\n"+CMD_ESC_Bold_Text_Enable + "                     Authorised Signatory" + CMD_ESC_Bold_Text_Disable + "\n\n\n";

            if(salesReportOfferList != null && salesReportOfferList.size() > 0 ) {
                BILL += CMD_ESC_Bold_Text_Enable + "* Deduct Offer Amt Details" + CMD_ESC_Bold_Text_Disable + "\n";
                for (DirectSellerBillSaveResult.SaleOfferList l : salesReportOfferList) {

                    BILL += CMD_ESC_Bold_Text_Enable + l.getOfferName() +" : "+l.getAmount()+ CMD_ESC_Bold_Text_Disable + "\n";
                }
            }

            os.write(BILL.getBytes());
            AppUtils.dismissProgressDialog();
            showRePrintDialog();

        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.dismissProgressDialog();
        }
    }
}
