package com.obbeza.rcmbusiness.activity.reports;
import android.graphics.Bitmap;
import com.epson.epos2.printer.Printer;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.ShowPrinterMsg;
import com.obbeza.rcmbusiness.utills.TextToQRImage;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {
    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList = new ArrayList<>();
    public static DecimalFormat decimalFormat = new DecimalFormat("#.###");
    public int position = 0;
    public Printer mPrinter = null;

    public final boolean createDirectSellerNewGSTTaxBillReceiptData() {
        String method = "";
        StringBuilder textData = new StringBuilder();
        // ESC E n: bold on / bold off
        String Bold="\u001B"+"E"+"\u0001";
        String Reset="\u001B"+"E"+"\u0000";
        StringBuilder StoreAddress=new StringBuilder();

        if (mPrinter == null) {
            return false;
        }

        try {
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);
            mPrinter.addTextFont(Printer.FONT_B);
        }catch (Exception e) {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, "addTextAlign", this);
            return false;
        }

        try {
            if (saleList.get(position).getQrCode() != null && !saleList.get(position).getQrCode().equalsIgnoreCase("null") && !saleList.get(position).getQrCode().isEmpty())
            {
                Bitmap bitmap = new TextToQRImage(saleList.get(position).getQrCode(), 350).textToQRImageBitmap();
                mPrinter.addImage(bitmap, 0, 0, 350, 350, 1, 0, 0, -2.0, 2);
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        try
        {
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(
                    Bold
                    +AppController.getSpUserInfo().getString("sp_user_Puc_Name","").trim()
                    +Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            if(!AppController.getSpUserInfo().getString("User_Puc_GSTNo","").trim().equals("")&&!AppController.getSpUserInfo().getString("User_Puc_GSTNo","").trim().equalsIgnoreCase("null"))
            {
                StoreAddress.append
                        (
                                AppController.getSpUserInfo().getString("sp_user_Puc_Address","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address2","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address3","")
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_City","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_District","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_State_Name","").trim()
                                        +", Pin Code : "+ AppController.getSpUserInfo().getString("User_Puc_PinCode","").trim()
                                        +", Contact No : "+ AppController.getSpUserInfo().getString("User_Puc_Phone","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_Mobile","").trim()
                                        +Bold+" \nGST No : "+AppController.getSpUserInfo().getString("User_Puc_GSTNo","").trim()+Reset
                                        +Bold+" \nFSSAI Licence No : "+AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo","").trim()+Reset+"\n"
                        );
            }else
            {
                StoreAddress.append
                        (
                                AppController.getSpUserInfo().getString("sp_user_Puc_Address","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address2","")
                                        +" "+ AppController.getSpUserInfo().getString("sp_user_Puc_Address3","")
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_City","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_District","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_State_Name","").trim()
                                        +", Pin Code : "+ AppController.getSpUserInfo().getString("User_Puc_PinCode","").trim()
                                        +", Contact No : "+ AppController.getSpUserInfo().getString("User_Puc_Phone","").trim()
                                        +", "+ AppController.getSpUserInfo().getString("User_Puc_Mobile","").trim()
                                        +Bold+" \nFSSAI Licence No : "+AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo","").trim()+Reset+"\n"
                        );
            }

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(StoreAddress.toString().trim() + "\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(Bold+"\nTAX INVOICE"+Reset);

            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Header Details
            mPrinter.addTextSize(1, 1);
            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append("Id/Reference No.    : "+saleList.get(position).getPCode()+"\n");

            textData.append("Name                : "+saleList.get(position).getPName()+"\n");

            if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null")) {
                textData.append("Pan Number          : " + saleList.get(position).getPanNo() + "\n");
            }

            textData.append("Invoice No.         : "+saleList.get(position).getBillNo()+"\n");

            textData.append("Invoice Date        : "+saleList.get(position).getBillDate()+"\n");

            if(saleList.get(position).getGSTNo()!=null&&!saleList.get(position).getGSTNo().trim().isEmpty()&&!saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null"))
            {
                textData.append("GST No.             : "+saleList.get(position).getGSTNo()+"\n");
            }else
            {
                textData.append("GST No.             : " + "\n");
            }
            if(saleList.get(position).getIRNNo()!=null&&!saleList.get(position).getIRNNo().isEmpty()&&!saleList.get(position).getIRNNo().equalsIgnoreCase("null"))
            {
                textData.append("E-Invoice (IRN No.) : "+saleList.get(position).getIRNNo()+"\n");
            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            // Product Details

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(Bold+"Product Name\n"+Reset);
            if(saleList.get(position).getBusVol()!=0&&saleList.get(position).getBusVol()!=0){
                if(saleList.get(position).getGstType().equalsIgnoreCase("IGST"))
                {
                    textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","Qty","Rate","P.V.","IGST%", "TotalTax")+Reset);
                    textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","HsnCode","Amount","TotalPV", "    ","TotalAmt")+Reset);
                }
                else{
                    textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","Qty","Rate","P.V.","SGST%", "   ","TotalTax")+Reset);
                    textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","HsnCode","Amount","TotalPV", "CGST%","CESS%","TotalAmt")+Reset);
                }

            } else if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","Qty","Rate","    ","IGST%", "TotalTax")+Reset);
                textData.append(Bold+String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n","HsnCode","Amount","          ", "    ","TotalAmt")+Reset);
            } else {
                textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","Qty","Rate","    ","SGST%", "   ","TotalTax")+Reset);
                textData.append(Bold+String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n","HsnCode","Amount","          ", "CGST%","CESS%","TotalAmt")+Reset);
            }
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);
            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            double sgstTax=0, cgtaxs = 0, igstTax=0;
            for (DirectSellerBillSaveResult.SaleDetail dDetail : saleDetailList) {
                if(saleList.get(position).getBusVol()!=0&&saleList.get(position).getBusVol()!=0){
                    if(saleList.get(position).getGstType().equalsIgnoreCase("IGST")){
                        igstTax=igstTax+dDetail.getIGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getQty(),""+dDetail.getRate(),""+dDetail.getBV(),""+dDetail.getIGST(), ""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),""+dDetail.getTotalBv(), "",""+dDetail.getTotalAmount()));
                    }else{
                        cgtaxs=cgtaxs+dDetail.getCGSTAmount();
                        sgstTax=sgstTax+dDetail.getSGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getQty(),""+dDetail.getRate(),""+dDetail.getBV(),""+dDetail.getSGST(), "",""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),""+dDetail.getTotalBv(), ""+dDetail.getCGST(), ""+dDetail.getAdlRate(),""+dDetail.getTotalAmount()));
                    }
                }else{
                    if(saleList.get(position).getGstType().equalsIgnoreCase("IGST")){
                        igstTax=igstTax+dDetail.getIGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getQty(),""+dDetail.getRate(),"",""+dDetail.getIGST(), ""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$13s%3$13s%4$13s%5$18s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),"", "",""+dDetail.getTotalAmount()));
                    }else{
                        cgtaxs=cgtaxs+dDetail.getCGSTAmount();
                        sgstTax=sgstTax+dDetail.getSGSTAmount();
                        method = "addTextAlign";
                        mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                        textData.append(dDetail.getItemName()+"\n");
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getQty(),""+dDetail.getRate(),"",""+dDetail.getSGST(), "  ",""+dDetail.gettTax()));
                        textData.append(String.format("%1$-7s%2$11s%3$11s%4$11s%5$11s%6$13s\n",""+dDetail.getHsnCode(),""+dDetail.getItemAmt(),"", ""+dDetail.getCGST(),""+dDetail.getAdlRate(),""+dDetail.getTotalAmount()));
                    }

                }

            }

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(String.format("%1$-26s%2$3s%3$35s\n","Total Amount              "," : ", ""+saleList.get(position).getTNetAmt()));
            if(saleList.get(position).getGstType().equalsIgnoreCase("IGST")){
                textData.append(String.format("%1$-26s%2$3s%3$35s\n","IGST Amount               "," : ", ""+decimalFormat.format(igstTax)));

            }else{
                textData.append(String.format("%1$-26s%2$3s%3$35s\n","CGST Amount               "," : ", ""+decimalFormat.format(cgtaxs)));
                textData.append(String.format("%1$-26s%2$3s%3$35s\n","SGST Amount               "," : ", ""+decimalFormat.format(sgstTax)));

                if(saleList.get(position).getOtherDetail().equals("Other Tax/Cess"))
                {
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n","Other Tax/Cess            "," : ", saleList.get(position).getOtherTax()+""));
                }else if(saleList.get(position).getOtherDetail().equals("Kerala Flood Cess"))
                {
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n","Kerala Flood Cess         "," : ", saleList.get(position).getOtherTax()+""));
                }else
                {
                    textData.append(String.format("%1$-26s%2$3s%3$35s\n",saleList.get(position).getOtherDetail()+"         "," : ", saleList.get(position).getOtherTax()+""));
                }

            }
            textData.append(String.format("%1$-26s%2$3s%3$35s\n","Discount                  "," : ", ""+saleList.get(position).getDiscount()));
            textData.append(String.format("%1$-26s%2$3s%3$35s\n","Round off                 "," : ", ""+saleList.get(position).getRoundOff()));
            if(saleList.get(position).getBusVol()!=0&&saleList.get(position).getBusVol()!=0){
                textData.append(Bold +String.format("%1$-26s%2$3s%3$35s\n","Total P.V.                "," : ", ""+saleList.get(position).getBusVol())+Reset);
            }
            textData.append(Bold +String.format("%1$-26s%2$3s%3$35s\n","Bill Value                "," : ", ""+saleList.get(position).getBillValue())+Reset);
            textData.append(Bold + String.format("%1$-26s%2$3s%3$35s\n","Deduct Balance            "," : ", ""+saleList.get(position).getDeductFromLedger())+Reset);
            textData.append(Bold + String.format("%1$-26s%2$3s%3$35s\n","Deduct Offer Amt          "," : ", ""+saleList.get(position).getNutri_Deduct())+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_LEFT);
            textData.append(Bold + String.format("%1$-26s%2$3s%3$35s\n","Net Amt Payable           "," : ", ""+(saleList.get(position).getBillValue()-(saleList.get(position).getDeductFromLedger()+saleList.get(position).getNutri_Deduct())))+Reset);

            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_CENTER);

            method = "addTextSize";
            mPrinter.addTextSize(1, 1);

            textData.append(Bold+"----------------------------------------------------------------\n"+Reset);
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());

            method = "addFeedLine";
            mPrinter.addFeedLine(1);
            method = "addTextAlign";
            mPrinter.addTextAlign(Printer.ALIGN_RIGHT);
            textData.append("\n\n"+Bold+"Authorised Signatory"+Reset+"\n\n");
            method = "addText";
            mPrinter.addText(textData.toString());
            textData.delete(0, textData.length());
            if (salesReportOfferList != null && salesReportOfferList.size() > 0) {
                method = "addTextAlign";
                mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                textData.append(Bold +"* Deduct Offer Amt Details"+ Reset+"\n");
                method = "addText";
                mPrinter.addText(textData.toString());
                textData.delete(0, textData.length());
                for (DirectSellerBillSaveResult.SaleOfferList orderD : salesReportOfferList) {
                    method = "addTextAlign";
                    mPrinter.addTextAlign(Printer.ALIGN_LEFT);
                    textData.append(Bold +orderD.getOfferName()+" : "+orderD.getAmount()+ Reset+"\n");
                    method = "addText";
                    mPrinter.addText(textData.toString());
                    textData.delete(0, textData.length());
                }
            }
            method = "addCut";
            mPrinter.addCut(Printer.CUT_FEED);
        }catch (Exception e)
        {
            e.printStackTrace();
            ShowPrinterMsg.showException(e, method, this);
            return false;
        }
        return true;
    }
}
