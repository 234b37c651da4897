package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Bitmap;
import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.utills.TextToQRImage;
import java.util.ArrayList;

public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {


    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();
    public int position = 0;

    public Printer mPrinter = null;


    public final boolean createDirectSellerOldBillReceiptData() {

        StringBuilder textData = new StringBuilder();
        String bold = "\u001B" + "E" + "\u0001";
        String boldoff = "\u001B" + "E" + "\u0000";
        // name of the printer call in progress, reported when it fails
        String method = "";

        if (mPrinter == null) {
            return false;
        }

        try {

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(1);


            try {
                if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty()) {
                    method = "addImage";
                    TextToQRImage textToQRImage = new TextToQRImage(saleList.get(position).getQrCode(), 350);
                    Bitmap bitmap = textToQRImage.textToQRImageBitmap();
                    mPrinter.addImage(bitmap, 0, 0,
                            350,
                            350,
                            1,
                            0,
                            0,
                            -2.0,
                            2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(bold + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // address
            String shopAddress = "";
            if (!(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) && !(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null"))) {
                shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                        + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                        + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold + " \nTIN NO : " + AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim() + bold
                        + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + boldoff + "\n";
            } else {
                shopAddress = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                        + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", " + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                        + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold
                        + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + boldoff + "\n";

            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(shopAddress.trim() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // invoice type heading
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                textData.append(bold + "\nTAX INVOICE" + boldoff);
            }
            else if (!(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) && !(AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equalsIgnoreCase("null"))) {
                textData.append(bold + "\nVAT INVOICE" + boldoff);
            } else {
                textData.append(bold + "\nRETAIL INVOICE" + boldoff);
            }

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // bill details section
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Id/Reference No.    : " + saleList.get(position).getPCode() + "\n");
            textData.append("Name                : " + saleList.get(position).getPName() + "\n");
            if(saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")){
                textData.append("Pan Number          : " + saleList.get(position).getPanNo() + "\n");
            }
            textData.append("Invoice No.         : " + saleList.get(position).getBillNo() + "\n");
            textData.append("Invoice Date        : " + saleList.get(position).getBillDate() + "\n");
            if (saleList.get(position).getIRNNo() != null && !saleList.get(position).getIRNNo().isEmpty() && !saleList.get(position).getIRNNo().equalsIgnoreCase("null")) {
                textData.append("E-Invoice (IRN No.) : " + saleList.get(position).getIRNNo() + "\n");
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            // Product and quantity heading
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(bold + "Product Name\n" + boldoff);
            // bill with P.V.
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "ServiceAmt", "TotalAmt") + boldoff);
                }
                // RETAIL invoice
                else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "ServiceAmt", "TotalAmt") + boldoff);
                }
                // VAT invoice
                else {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "TaxRate", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "TaxAmt", "TotalAmt") + boldoff);
                }
            }
            // bill without P.V.
            else {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", " " + "   ", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", " " + "        ", "ServiceAmt", "TotalAmt") + boldoff);
                }
                // RETAIL invoice
                else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", " " + "   ", "UnitPrice", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", " " + "        ", "ServiceAmt.", "TotalAmt") + boldoff);
                }
                // VAT invoice
                else {
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", " " + "   ", "TaxRate", "") + boldoff);
                    textData.append(bold + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", " " + "        ", "TaxAmt", "TotalAmt") + boldoff);
                }

            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());



            // bill with P.V.
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(saleDetail.getItemName() + "\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , saleDetail.getQty()+""
                                , saleDetail.getItemRate()+""
                                , ""+saleDetail.getBV()
                                , saleDetail.getUnitPric()+""
                                , ""));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , " "
                                , saleDetail.getTotal()+""
                                , ""+saleDetail.getTotalBv()
                                , saleDetail.getServAmt()+""
                                , "" + saleDetail.getTAmt()));
                    }
                }
                // RETAIL or VAT invoice
                else {
                    if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                        // RETAIL invoice
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getItemRate()+""
                                    , ""+saleDetail.getBV()
                                    , saleDetail.getUnitPric()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""+saleDetail.getTotalBv()
                                    , saleDetail.getServAmt()+""
                                    , "" + saleDetail.getTAmt()));
                        }
                    }
                    // VAT invoice
                    else {
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getRate()+""
                                    , ""+saleDetail.getBV()
                                    , saleDetail.getItemTaxRate()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""+saleDetail.getTotalBv()
                                    , saleDetail.getTaxAmt()+""
                                    , "" + saleDetail.getTotalAmount()));
                        }
                    }
                }
            }
            // bill without P.V.
            else {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                    for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(saleDetail.getItemName() + "\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , saleDetail.getQty()+""
                                , saleDetail.getItemRate()+""
                                , ""
                                , saleDetail.getUnitPric()+""
                                , ""));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                , " "
                                , saleDetail.getTotal()+""
                                , ""
                                , saleDetail.getServAmt()+""
                                , "" + saleDetail.getTAmt()));
                    }
                }
                // RETAIL or VAT invoice
                else {
                    if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                        // RETAIL invoice
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getItemRate()+""
                                    , ""
                                    , saleDetail.getUnitPric()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""
                                    , saleDetail.getServAmt()+""
                                    , "" + saleDetail.getTAmt()));
                        }
                    }
                    // VAT invoice
                    else {
                        for (DirectSellerBillSaveResult.SaleDetail saleDetail : saleDetailList) {
                            method = "addTextAlign";
                            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                            textData.append(saleDetail.getItemName() + "\n");
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , saleDetail.getQty()+""
                                    , saleDetail.getRate()+""
                                    , ""
                                    , saleDetail.getItemTaxRate()+""
                                    , ""));
                            textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n"
                                    , " "
                                    , saleDetail.getTotal()+""
                                    , ""
                                    , saleDetail.getTaxAmt()+""
                                    , "" + saleDetail.getTotalAmount()));
                        }
                    }
                }
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            //////////////////////////Total Section//////////////////////////////
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                // net amount section
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff + "\n");

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff + "\n");

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getNetAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Tax Amount          ", " : ", "" + saleList.get(position).getTaxAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Other/Cess                ", " : ", "" + saleList.get(position).getOtherTax()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff + "\n");

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                }
            }
            // bill without P.V., so no P.V. line
            else {
                // TAX invoice
                if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {

                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff);

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else if (AppController.getSpUserInfo().getString("User_Puc_TINNo", "").trim().equals("")) {
                    // RETAIL invoice
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getTNetAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff);

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                } else {
                    // VAT invoice
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + saleList.get(position).getNetAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Tax Amount          ", " : ", "" + saleList.get(position).getTaxAmount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Other/Cess                ", " : ", "" + saleList.get(position).getOtherTax()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Total Service Amt.        ", " : ", "" + saleList.get(position).getServiceAmt()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount()));
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff()));

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue()) + boldoff);

                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger()) + boldoff);
                    textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct()) + boldoff);
                }
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(bold + String.format("%1$-26s%2$3s%3$35s\n", "Net Amt Payable           ", " : ", "" + (saleList.get(position).getBillValue() - (saleList.get(position).getDeductFromLedger() + saleList.get(position).getNutri_Deduct()))) + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // extra information section
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(bold + "----------------------------------------------------------------\n" + boldoff);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // declaration is printed only for state code 18
            if (AppController.getSpUserInfo().getString("User_Puc_State_Code", "").trim().equals("18")) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(bold + "Declaration : " + boldoff + "Certified that the goods sold as per this bill have been purchased locally from registered dealer who have certified in the related sale bill that such goods had duly suffered tax on MRP.");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
            }


            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n" + bold + "Authorised Signatory" + boldoff + "\n\n");

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(bold + "* Deduct Offer Amt Details" + boldoff + "\n");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());

                for(DirectSellerBillSaveResult.SaleOfferList saleOfferList : salesReportOfferList){
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(bold + saleOfferList.getOfferName() + " : " + saleOfferList.getAmount() + boldoff + "\n");
                    method = "addText";
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
            }

            method = "addCut";
            mPrinter.addCut(1);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, method, this);
            return false;
        }

    }

}
