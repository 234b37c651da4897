// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.printer.PrinterStatusInfo (the SDK is not
// served here): the stand-in Printer's state when it was read (Printer.TRUE or Printer.FALSE, and
// Printer.PAPER_* for the paper).
package com.epson.epos2.printer;

public class PrinterStatusInfo {
    private final int connection;
    private final int online;
    private final int coverOpen;
    private final int paper;

    PrinterStatusInfo(int connection, int online, int coverOpen, int paper) {
        this.connection = connection;
        this.online = online;
        this.coverOpen = coverOpen;
        this.paper = paper;
    }

    public int getConnection() {
        return connection;
    }

    public int getOnline() {
        return online;
    }

    public int getCoverOpen() {
        return coverOpen;
    }

    public int getPaper() {
        return paper;
    }
}
