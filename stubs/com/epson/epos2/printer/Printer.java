// Stand-in for the Epson ePOS2 SDK class com.epson.epos2.printer.Printer (the SDK is not served
// here). A plain device: it connects only to the printer the stand-in Discovery reports, keeps the
// commands added to its buffer, and on sendData stores them as one printed document and reports
// success to its ReceiveListener on the main thread. Tests read what was printed through
// Printer.getPrintedDocuments() (oldest first), clear it with Printer.clearPrintedDocuments(), and
// can open the cover or run out of paper with Printer.setDeviceState: the printer is then offline
// and a job sent to it is not printed and reports the matching error code.
package com.epson.epos2.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.epson.epos2.Epos2CallbackCode;
import com.epson.epos2.Epos2Exception;
import com.epson.epos2.Log;
import com.epson.epos2.discovery.Discovery;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the SDK's Printer, which turns each add call into printer commands and sends them to the
 * device, this stub only records each call's name and arguments and talks to no hardware. Apart
 * from logging, it ignores the printer series and language given to the constructor and the
 * timeout given to connect and sendData.
 */
public class Printer {
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    public static final int PARAM_DEFAULT = -2;
    public static final int ALIGN_LEFT = 0;
    public static final int ALIGN_CENTER = 1;
    public static final int ALIGN_RIGHT = 2;
    public static final int FONT_B = 1;
    public static final int CUT_FEED = 1;
    public static final int PAPER_OK = 0;
    public static final int PAPER_NEAR_END = 1;
    public static final int PAPER_EMPTY = 2;

    /** One command added to a job: the Printer method's name and its arguments. */
    public static final class Command {
        private final String name;
        private final List<Object> args;

        Command(String name, Object... args) {
            this.name = name;
            this.args = Collections.unmodifiableList(Arrays.asList(args));
        }

        public String getName() {
            return name;
        }

        public List<Object> getArgs() {
            return args;
        }
    }

    /** One job sent with sendData: its commands in the order they were added. */
    public static final class Document {
        private final List<Command> commands;

        Document(List<Command> commands) {
            this.commands = Collections.unmodifiableList(new ArrayList<>(commands));
        }

        public List<Command> getCommands() {
            return commands;
        }

        /** The text of every addText, joined in order. */
        public String getText() {
            StringBuilder text = new StringBuilder();
            for (Command command : commands) {
                if (command.getName().equals("addText")) {
                    text.append(command.getArgs().get(0));
                }
            }
            return text.toString();
        }
    }

    private static final List<Document> printedDocuments = new ArrayList<>();
    private static int devicePaper = PAPER_OK;
    private static int deviceCoverOpen = FALSE;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Command> commandBuffer = new ArrayList<>();
    private ReceiveListener receiveListener;
    private String target;
    private boolean inTransaction;

    public Printer(int printerSeries, int lang, Context context) throws Epos2Exception {
        if (context == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        Log.write("Printer series=" + printerSeries + " lang=" + lang);
    }

    public static List<Document> getPrintedDocuments() {
        synchronized (printedDocuments) {
            return new ArrayList<>(printedDocuments);
        }
    }

    public static void clearPrintedDocuments() {
        synchronized (printedDocuments) {
            printedDocuments.clear();
        }
    }

    /** The attached printer's paper (PAPER_*) and cover (TRUE when open). */
    public static synchronized void setDeviceState(int paper, int coverOpen) {
        devicePaper = paper;
        deviceCoverOpen = coverOpen;
    }

    public synchronized void setReceiveEventListener(ReceiveListener listener) {
        receiveListener = listener;
    }

    public synchronized void connect(String target, int timeout) throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        if (this.target != null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        if (!target.equals(Discovery.PRINTER_TARGET)) {
            throw new Epos2Exception(Epos2Exception.ERR_CONNECT);
        }
        this.target = target;
        Log.write("Printer.connect " + target);
    }

    public synchronized void disconnect() throws Epos2Exception {
        if (target == null) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        Log.write("Printer.disconnect " + target);
        target = null;
        inTransaction = false;
    }

    public synchronized void beginTransaction() throws Epos2Exception {
        if (target == null || inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = true;
    }

    public synchronized void endTransaction() throws Epos2Exception {
        if (!inTransaction) {
            throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
        }
        inTransaction = false;
    }

    public synchronized void clearCommandBuffer() {
        commandBuffer.clear();
    }

    public synchronized PrinterStatusInfo getStatus() {
        int paper;
        int coverOpen;
        synchronized (Printer.class) {
            paper = devicePaper;
            coverOpen = deviceCoverOpen;
        }
        int connection = target != null ? TRUE : FALSE;
        int online = connection == TRUE && coverOpen == FALSE && paper != PAPER_EMPTY ? TRUE : FALSE;
        return new PrinterStatusInfo(connection, online, coverOpen, paper);
    }

    public synchronized void addText(String data) throws Epos2Exception {
        add("addText", data);
    }

    public synchronized void addTextAlign(int align) throws Epos2Exception {
        add("addTextAlign", align);
    }

    public synchronized void addTextFont(int font) throws Epos2Exception {
        add("addTextFont", font);
    }

    public synchronized void addTextSize(int width, int height) throws Epos2Exception {
        add("addTextSize", width, height);
    }

    public synchronized void addFeedLine(int line) throws Epos2Exception {
        add("addFeedLine", line);
    }

    public synchronized void addCut(int type) throws Epos2Exception {
        add("addCut", type);
    }

    public synchronized void addImage(Bitmap data, int x, int y, int width, int height, int color, int mode, int halftone, double brightness, int compress) throws Epos2Exception {
        add("addImage", data, x, y, width, height, color, mode, halftone, brightness, compress);
    }

    public void sendData(int timeout) throws Epos2Exception {
        final Document document;
        final PrinterStatusInfo status;
        String printJobId = "";
        final int code;
        synchronized (this) {
            if (target == null) {
                throw new Epos2Exception(Epos2Exception.ERR_ILLEGAL);
            }
            document = new Document(commandBuffer);
            status = getStatus();
        }
        if (status.getCoverOpen() == TRUE) {
            code = Epos2CallbackCode.CODE_ERR_COVER_OPEN;
        } else if (status.getPaper() == PAPER_EMPTY) {
            code = Epos2CallbackCode.CODE_ERR_EMPTY;
        } else {
            code = Epos2CallbackCode.CODE_SUCCESS;
            synchronized (printedDocuments) {
                printedDocuments.add(document);
                printJobId = String.valueOf(printedDocuments.size());
            }
        }
        Log.write("Printer.sendData code " + code + ": " + document.getCommands().size() + " commands");
        final String jobId = printJobId;
        handler.post(() -> {
            ReceiveListener listener;
            synchronized (Printer.this) {
                listener = receiveListener;
            }
            if (listener != null) {
                listener.onPtrReceive(Printer.this, code, status, jobId);
            }
        });
    }

    /**
     * Only the first argument is checked. For the int-only methods it is a boxed Integer, so it is
     * never null there, and any value, such as an unknown alignment, is stored as given. The SDK
     * instead rejects out-of-range parameters with ERR_PARAM.
     */
    private void add(String name, Object... args) throws Epos2Exception {
        if (args[0] == null) {
            throw new Epos2Exception(Epos2Exception.ERR_PARAM);
        }
        commandBuffer.add(new Command(name, args));
    }
}
