package com.obbeza.rcmbusiness.activity.reports;
import android.bluetooth.BluetoothSocket;
import com.obbeza.rcmbusiness.AppController;
import com.obbeza.rcmbusiness.activity.BaseActivity;
import com.obbeza.rcmbusiness.pojo.DirectSellerBillSaveResult;
import com.obbeza.rcmbusiness.utills.AppUtils;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Builds a whole receipt as one string and sends it to a Bluetooth printer. It reads the static
 * lists below and prints the sale at index position.
 */
public class DirectSellerBillPrint_Activity extends BaseActivity implements Runnable {

    public int position = 0;

    public BluetoothSocket mBluetoothSocket;
    public static ArrayList<DirectSellerBillSaveResult.Sale> saleList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleDetail> saleDetailList = new ArrayList<>();
    public static ArrayList<DirectSellerBillSaveResult.SaleOfferList> salesReportOfferList= new ArrayList<>();
    /**
     * Prints at most three decimals and drops trailing zeros: 3.14159 gives "3.142", 12.50 gives
     * "12.5", 7.0 gives "7".
     */
    public static DecimalFormat decimalFormat = new DecimalFormat("#.###");

    public final void createDirectSellerNewGSTTaxBillReceiptDataBlueTooth() {

        // These are the ESC/POS "ESC E n" emphasis commands: n = 1 turns bold on and n = 0 turns
        // it off. Every bold must be closed by bold_off, or the following lines print bold too.
        String bold = (char) 0x1B + "E" + (char) 0x01;
        String bold_off = (char) 0x1B + "E" + (char) 0x00;

        try {
            OutputStream os = mBluetoothSocket.getOutputStream();

            String BILL = "";
            BILL = BILL + bold + AppController.getSpUserInfo().getString("sp_user_Puc_Name", "").trim() + bold_off + "\n";

            String address;
            // A GST number stored as an empty or literal "null" string counts as missing, and the
            // GST No line is left out of the header.
            if (AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equals("") || AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim().equalsIgnoreCase("null")) {
                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold
                        + " \n   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + bold_off + "\n";

            } else {
                address = AppController.getSpUserInfo().getString("sp_user_Puc_Address", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address2", "") + " "
                        + AppController.getSpUserInfo().getString("sp_user_Puc_Address3", "") + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_City", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_District", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_State_Name", "").trim() + ", Pin Code : "
                        + AppController.getSpUserInfo().getString("User_Puc_PinCode", "").trim() + ", Contact No : "
                        + AppController.getSpUserInfo().getString("User_Puc_Phone", "").trim() + ", "
                        + AppController.getSpUserInfo().getString("User_Puc_Mobile", "").trim() + bold +
                        " \n             GST No : " + AppController.getSpUserInfo().getString("User_Puc_GSTNo", "").trim() + bold_off + bold +
                        " \n   FSSAI Licence No : " + AppController.getSpUserInfo().getString("User_Puc_FoodLicenceNo", "").trim() + bold_off + "\n";
            }

            // Only the address block is trimmed, the bold header stays intact
            BILL = BILL + address.trim() + "\n";
            BILL = BILL + "                            " + bold + "TAX INVOICE" + bold_off + "\n";
            BILL = BILL + "------------------------------------------\n";
            BILL = BILL + "Id/Reference No. : " + saleList.get(position).getPCode() + "\n";
            BILL = BILL + "Name             : " + saleList.get(position).getPName() + "\n";

            // The PAN line is printed only when a real value is present. Null, blank and the text
            // "null" all skip it.
            if (saleList.get(position).getPanNo() != null && !saleList.get(position).getPanNo().trim().isEmpty() && !saleList.get(position).getPanNo().trim().equalsIgnoreCase("null"))
                BILL = BILL + "Pan Number       : " + saleList.get(position).getPanNo() + "\n";

            BILL = BILL + "Invoice No.      : " + saleList.get(position).getBillNo() + "\n";
            BILL = BILL + "Invoice Date     : " + saleList.get(position).getBillDate() + "\n";

            // Unlike PAN, the GST label is always printed, with an empty value when the number is
            // missing.
            if (saleList.get(position).getGSTNo() != null && !saleList.get(position).getGSTNo().trim().isEmpty() && !saleList.get(position).getGSTNo().trim().equalsIgnoreCase("null"))
                BILL = BILL + "GST No.          : " + saleList.get(position).getGSTNo() + "\n";
            else
                BILL = BILL + "GST No.          : " + "\n";

            BILL = BILL + "------------------------------------------\n";

            BILL = BILL + bold + "Product Name\n" + bold_off;

            // The PV columns appear only when the sale has nonzero business volume. The loop uses
            // the same test, so the headings and item rows stay in step.
            if (saleList.get(position).getBusVol() != 0 && saleList.get(position).getBusVol() != 0)
            {
                if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {

                    // Column widths 6+10+8+6+11 make 41 characters, which fits the 42-column line.
                    // Each item row in the loop must use the same format string so its values sit
                    // under these headings.
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "PV", "IGST%", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "HsnCo", "Amt", "TotalPV", " ", "TotalAmt") + bold_off;
                } else {

                    // This layout uses 6+8+5+6+6+10 = 41 columns and adds the CGST% and CESS%
                    // headings on the second line.
                    BILL = BILL + bold + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "Qty", "Rate", "PV", "SGST%", " ", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "HsnCo", "Amt", "TotalPV", "CGST%", "CESS%", "TotalAmt") + bold_off;
                }
            }
            else
            {
                if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {

                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", " ", "IGST%", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "HsnCo", "Amt", " ", " ", "TotalAmt") + bold_off;
                } else {

                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "Qty", "Rate", "SGST%", " ", "TotalTax") + bold_off;
                    BILL = BILL + bold + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "HsnCo", "Amt", "CGST%", "CESS%", "TotalAmt") + bold_off;
                }
            }

            BILL = BILL + "------------------------------------------\n";

            // Only the totals matching the bill's GST type are accumulated. The IGST total stays 0
            // on a CGST/SGST bill, and the reverse.
            double totalCGST = 0;
            double totalSGST = 0;
            double totalIGST = 0;

            // Every entry in saleDetailList is printed, whatever position is. The list must hold
            // only the items of the selected sale.
            for (DirectSellerBillSaveResult.SaleDetail s : saleDetailList) {

                if (saleList.get(position).getBusVol() != 0  && saleList.get(position).getBusVol() != 0)
                {
                    if (saleList.get(position).getGstType().equalsIgnoreCase("IGST"))
                    {
                        totalIGST += s.getIGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getBV(), "" + s.getIGST(), "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "" + s.getTotalBv(), "", "" + s.getTotalAmount());
                    }
                    else
                    {
                        totalCGST += s.getCGSTAmount();
                        totalSGST += s.getSGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getBV(), "" + s.getSGST(), " ", "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$8s%3$5s%4$6s%5$6s%6$10s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "" + s.getTotalBv(), "" + s.getCGST(), "" + s.getAdlRate(), "" + s.getTotalAmount());
                    }
                }
                else
                {
                    if (saleList.get(position).getGstType().equalsIgnoreCase("IGST")) {
                        totalIGST += s.getIGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getQty(), "" + s.getRate(), "", "" + s.getIGST(), "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "", "", "" + s.getTotalAmount());
                    } else {
                        totalCGST += s.getCGSTAmount();
                        totalSGST += s.getSGSTAmount();

                        BILL = BILL + s.getItemName() + "\n";
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getQty(), "" + s.getRate(), "" + s.getSGST(), " ", "" + s.gettTax());
                        BILL = BILL + String.format("%1$-6s%2$10s%3$8s%4$6s%5$11s\n", "" + s.getHsnCode(), "" + s.getItemAmt(), "" + s.getCGST(), "" + s.getAdlRate(), "" + s.getTotalAmount());
                    }
                }
            }

            BILL = BILL + "------------------------------------------\n";
            // Each label is 18 characters, so the 7-wide pad never applies. The value is
            // right-aligned in 24 columns, giving 18 + 24 = 42 columns, the same width as the
            // dashed rules.
            BILL = BILL + String.format("%1$-7s%2$24s\n", "Total Amount     :", "" + saleList.get(position).getTNetAmt());

            if (saleList.get(position).getGstType().equalsIgnoreCase("IGST"))
            {
                BILL = BILL + String.format("%1$-7s%2$24s\n", "IGST Amount      :", "" + decimalFormat.format(totalIGST));

            }
            else
            {
                BILL = BILL + String.format("%1$-7s%2$24s\n", "CGST Amount      :", "" + decimalFormat.format(totalCGST));
                BILL = BILL + String.format("%1$-7s%2$24s\n", "SGST Amount      :", "" + decimalFormat.format(totalSGST));

                // The two known cess labels are printed padded. Any other text is used as its own
                // label, and one longer than 18 characters pushes the value past 42 columns.
                if (saleList.get(position).getOtherDetail().equals("Other Tax/Cess"))
                {
                    BILL = BILL + String.format("%1$-7s%2$24s\n", "Other Tax/Cess   :", "" + saleList.get(position).getOtherTax());
                }
                else if (saleList.get(position).getOtherDetail().equals("Kerala Flood Cess"))
                {
                    BILL = BILL + String.format("%1$-7s%2$24s\n", "Kerala Flood Cess:", "" + saleList.get(position).getOtherTax());
                }
                else
                {
                    BILL = BILL + String.format("%1$-7s%2$24s\n", "" + saleList.get(position).getOtherDetail()+":", "" + saleList.get(position).getOtherTax());
                }
            }

            BILL = BILL + String.format("%1$-7s%2$24s\n", "Discount         :", "" + saleList.get(position).getDiscount());
            BILL = BILL + String.format("%1$-7s%2$24s\n", "Round off        :", "" + saleList.get(position).getRoundOff());

            if (saleList.get(position).getBusVol() != 0 && saleList.get(position).getBusVol() != 0)
                BILL = BILL + "\n" + bold + String.format("%1$-7s%2$24s\n", "Total P.V.       :", "" + saleList.get(position).getBusVol()) + bold_off;

            BILL = BILL + bold + String.format("%1$-7s%2$24s\n", "Bill Value       :", "" + saleList.get(position).getBillValue()) + bold_off;
            BILL = BILL + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Balance   :", "" + saleList.get(position).getDeductFromLedger());
            BILL = BILL + "\n" + String.format("%1$-7s%2$24s\n", "Deduct Offer Amt :", "" + saleList.get(position).getNutri_Deduct());
            BILL = BILL + bold + "------------------------------------------\n" + bold_off;
            // Net payable is BillValue - (DeductFromLedger + Nutri_Deduct). For example, 1000 -
            // (200 + 50) = 750. It is printed unformatted, unlike the tax totals.
            BILL = BILL + bold + String.format("%1$-7s%2$24s\n", "Net Amt Payable  :", "" + (saleList.get(position).getBillValue() - (saleList.get(position).getDeductFromLedger() + saleList.get(position).getNutri_Deduct()))) + bold_off;
            BILL = BILL + bold + "------------------------------------------\n\n" + bold_off;
            BILL = BILL + "\n\n" + bold + "                     Authorised Signatory" + bold_off + "\n\n\n";

            // The offer breakdown is added only when there is at least one offer entry.
            if ((salesReportOfferList != null) && (salesReportOfferList.size() > 0)) {
                BILL = BILL + bold + "* Deduct Offer Amt Details" + bold_off + "\n";

                for (DirectSellerBillSaveResult.SaleOfferList so : salesReportOfferList) {
                    BILL = BILL + bold + so.getOfferName() + " : " + so.getAmount() + bold_off + "\n";
                }
            }

            // The bill goes out in a single write at the end, so any exception earlier sends
            // nothing to the printer. getBytes uses the platform default charset.
            os.write(BILL.getBytes());

            // The progress dialog is dismissed on both the success and the exception path, so it
            // never stays open after a print attempt.
            AppUtils.dismissProgressDialog();

            showRePrintDialog();

        } catch (Exception e) {

            // Any failure, including a bad position index or a null field, ends here, and the
            // reprint dialog is not shown.
            AppUtils.dismissProgressDialog();
            e.printStackTrace();
        }
    }

}
