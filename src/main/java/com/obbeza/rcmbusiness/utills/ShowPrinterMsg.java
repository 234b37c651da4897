/*
 * Turns receipt-printer outcomes into text. showException and showResult build a message and
 * display it at once in a one-button alert through show(). makeErrorMessage and
 * dispPrinterWarnings only read a PrinterStatusInfo and return text, which the caller shows or
 * combines.
 */
package com.obbeza.rcmbusiness.utills;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.printer.Printer;
import com.epson.epos2.printer.PrinterStatusInfo;
import com.obbeza.rcmbusiness.R;

/**
 * Tells the user what the receipt printer answered: a failed printer call, the result of a print
 * job, and what the printer's status says is wrong or about to go wrong.
 */
public class ShowPrinterMsg {

    public static void showException(Exception e, String method, Context context) {
        String msg;
        if (e instanceof Epos2Exception) {
            // An SDK exception is shown with its error status and the name of the printer method
            // the caller passes in, on two lines; any other exception is shown as its toString.
            msg = context.getResources().getString(R.string.txt_printer_error_code) + " " + ((Epos2Exception) e).getErrorStatus()
                    + "\n" + context.getResources().getString(R.string.txt_printer_error_method) + " " + method;
        } else {
            msg = e.toString();
        }
        show(msg, context);
    }

    public static void showResult(int code, String errMsg, Context context) {
        String msg;
        // Any code other than CODE_SUCCESS counts as a failure and is shown with its number; in
        // both cases a non-empty errMsg is appended after a blank line.
        if (code == Epos2CallbackCode.CODE_SUCCESS) {
            msg = context.getResources().getString(R.string.txt_printer_print_success);
        } else {
            msg = context.getResources().getString(R.string.txt_printer_print_failed) + " " + code;
        }
        if (errMsg != null && !errMsg.isEmpty()) {
            msg = msg + "\n\n" + errMsg;
        }
        show(msg, context);
    }

    public static String makeErrorMessage(PrinterStatusInfo status, Context context) {
        String msg = "";
        if (status == null) {
            // A null status means the printer gave no answer, so the no-response text alone is
            // returned.
            return context.getResources().getString(R.string.txt_printer_no_response);
        }
        // Each problem found adds its own line, so an offline printer with its cover open gives
        // two lines; trim() drops the last newline and gives an empty string when nothing is
        // wrong.
        if (status.getOnline() == Printer.FALSE) {
            msg += context.getResources().getString(R.string.txt_printer_offline) + "\n";
        }
        if (status.getConnection() == Printer.FALSE) {
            msg += context.getResources().getString(R.string.txt_printer_no_response) + "\n";
        }
        if (status.getCoverOpen() == Printer.TRUE) {
            msg += context.getResources().getString(R.string.txt_printer_cover_open) + "\n";
        }
        if (status.getPaper() == Printer.PAPER_EMPTY) {
            msg += context.getResources().getString(R.string.txt_printer_paper_end) + "\n";
        }
        return msg.trim();
    }

    public static String dispPrinterWarnings(PrinterStatusInfo status, Context context) {
        String warningsMsg = "";
        if (status == null) {
            return warningsMsg;
        }
        // Only paper near its end counts as a warning; a null status or no warning returns an
        // empty string.
        if (status.getPaper() == Printer.PAPER_NEAR_END) {
            warningsMsg += context.getResources().getString(R.string.txt_printer_paper_near_end);
        }
        return warningsMsg;
    }

    public static void show(String msg, Context context) {
        // An exception while building or showing the dialog is printed and swallowed, so callers
        // never get an exception from show().
        try {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setMessage(msg);
            alertDialog.setPositiveButton(context.getResources().getString(R.string.txt_ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
