package com.obbeza.rcmbusiness.activity.reports;

import android.graphics.Bitmap;
import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.utills.TextToQRImage;
import java.util.ArrayList;

// Builds and prints the bill of supply receipt for a direct seller, using the shared sale lists and the printer.
public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {

    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<DirectSellerBillSaveResult.Sale>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<DirectSellerBillSaveResult.SaleDetail>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<DirectSellerBillSaveResult.SaleOfferList>();
    public int position = 0;
    public Printer mPrinter = null;

    public final boolean createDirectSellerNewGSTBillOfSupplyReceiptData() {
        StringBuilder textData = new StringBuilder();
        String method = "";
        final String escBoldTxt_start = "\u001b" + "E\u0001";
        final String escBoldTxt_end = "\u001b" + "E\0";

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
                    String url1 = saleList.get(position).getQrCode();
                    int qrcodewidth = 350;
                    Bitmap bitmap;
                    bitmap = new TextToQRImage(url1, qrcodewidth).textToQRImageBitmap();
                    mPrinter.addImage(bitmap, 0, 0, 350, 350, 1, 0, 0, -2.0, 2);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(escBoldTxt_start + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // The GST number line is printed only when a GST number is stored
            String userPucPrintStr = (!AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") && !AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) ?
                    AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "")
                            + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_District", "").trim()
                            + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim()
                            + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim()
                            + escBoldTxt_start + " \nGST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + escBoldTxt_end + escBoldTxt_start + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + escBoldTxt_end + "\n" :
                    AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " " + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                            + AppController.getSpUserInfo().getString("User_Puc_City", "").trim()
                            + ", " + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", " + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim()
                            + ", Pin Code : " + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : " + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim()
                            + ", " + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + escBoldTxt_start + " \nFSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + escBoldTxt_end + "\n";

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(userPucPrintStr.trim() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "\nBILL OF SUPPLY" + escBoldTxt_end);
            if (AppController.getSpUserInfo().getString("User_Puc_Composit_Scm", "").trim().equals("Y")) {
                textData.append(escBoldTxt_start + "\nComposit Dealer" + escBoldTxt_end);
            }
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Id/Reference No.    : " + saleList.get(position).getPCode() + "\n");
            textData.append("Name                : " + saleList.get(position).getPName() + "\n");
            if (!(saleList.get(position).getPanNo() == null || saleList.get(position).getPanNo().trim().isEmpty() || saleList.get(position).getPanNo().trim().equalsIgnoreCase("null"))) {
                textData.append("Pan Number          : " + saleList.get(position).getPanNo() + "\n");
            }
            textData.append("Invoice No.         : " + saleList.get(position).getBillNo() + "\n");
            textData.append("Invoice Date        : " + saleList.get(position).getBillDate() + "\n");
            if (!(saleList.get(position).getIRNNo() == null || saleList.get(position).getIRNNo().isEmpty() || saleList.get(position).getIRNNo().equalsIgnoreCase("null"))) {
                textData.append("E-Invoice (IRN No.) : " + saleList.get(position).getIRNNo() + "\n");
            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(escBoldTxt_start + "Product Name\n" + escBoldTxt_end);
            if (saleList.get(position).getBusVol() == 0.0 || saleList.get(position).getBusVol() == 0.0) {
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "    ", "", "") + escBoldTxt_end);
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "         ", "", "TotalAmount") + escBoldTxt_end);
            } else {
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "Qty", "Rate", "PV", "", "") + escBoldTxt_end);
                textData.append(escBoldTxt_start + String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "Amount", "TotalPV", "", "TotalAmount") + escBoldTxt_end);
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            for (DirectSellerBillSaveResult.SaleDetail saleDet : saleDetailList) {
                if (saleList.get(position).getBusVol() == 0.0 || saleList.get(position).getBusVol() == 0.0) {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(saleDet.getItemName() + "\n");
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "" + saleDet.getQty(), "" + saleDet.getItemRate(), "", "", ""));
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "" + saleDet.getTotal(), "", "", "" + saleDet.getTotal()));
                } else {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(saleDet.getItemName() + "\n");
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", "" + saleDet.getQty(), "" + saleDet.getItemRate(), "" + saleDet.getBV(), "", ""));
                    textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n", " ", "" + saleDet.getTotal(), "" + saleDet.getTotalBv(), "", "" + saleDet.getTotal()));
                }
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            String ChargeWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Total Amount              ", " : ", "" + getNewGSTBillOfSupplyTotalAmount());
            String DiscountWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Discount                  ", " : ", "" + saleList.get(position).getDiscount());
            String TaxWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Round off                 ", " : ", "" + saleList.get(position).getRoundOff());
            String OtherWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Total P.V.                ", " : ", "" + saleList.get(position).getBusVol());
            String NetWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Bill Value                ", " : ", "" + saleList.get(position).getBillValue());
            String TcsWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Deduct Balance            ", " : ", "" + saleList.get(position).getDeductFromLedger());
            String PaymodeWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Deduct Offer Amt          ", " : ", "" + saleList.get(position).getNutri_Deduct());
            textData.append(ChargeWithColon);
            textData.append(DiscountWithColon);
            textData.append(TaxWithColon);
            if (saleList.get(position).getBusVol() != 0.0 && saleList.get(position).getBusVol() != 0.0) {
                textData.append(escBoldTxt_start + OtherWithColon + escBoldTxt_end);
            }

            textData.append(escBoldTxt_start + NetWithColon + escBoldTxt_end + "\n");
            textData.append(escBoldTxt_start + TcsWithColon + escBoldTxt_end);
            textData.append(escBoldTxt_start + PaymodeWithColon + escBoldTxt_end);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            String NetPayWithColon = String.format("%1$-26s%2$3s%3$35s\n", "Net Amt Payable           ", " : ", "" + (saleList.get(position).getBillValue() - (saleList.get(position).getDeductFromLedger() + saleList.get(position).getNutri_Deduct())));
            textData.append(escBoldTxt_start + NetPayWithColon + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(escBoldTxt_start + "----------------------------------------------------------------\n" + escBoldTxt_end);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());


            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n" + escBoldTxt_start + "Authorised Signatory" + escBoldTxt_end + "\n\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

// for showing offer list
            if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(escBoldTxt_start + "* Deduct Offer Amt Details" + escBoldTxt_end + "\n");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                for (DirectSellerBillSaveResult.SaleOfferList saleOffer : salesReportOfferList) {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(escBoldTxt_start + saleOffer.getOfferName() + " : " + saleOffer.getAmount() + escBoldTxt_end + "\n");
                    method = "addText";
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
            }

            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);

        } catch (Exception ex) {
            ex.printStackTrace();
            ShowPrinterMsg.showException(ex, method, DirectSellerBillPrint_Activity.this);
            return false;
        }

        return true;
    }

}
