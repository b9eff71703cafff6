// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx, not served by any registry): the device's
// built-in printer. It prints nothing; it records what would be printed so a test can read it back:
// PrinterSdk.getInstance().getDefPrinter().getPrinted().
package com.sunmi.printerx;

import android.content.Context;
import com.sunmi.printerx.api.CommandApi;
import com.sunmi.printerx.api.LineApi;
import com.sunmi.printerx.api.QueryApi;
import com.sunmi.printerx.enums.Status;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PrinterSdk {
    private static final PrinterSdk INSTANCE = new PrinterSdk();

    /** The built-in printer: 58 mm paper (384 dots) unless a test puts another in. */
    private Printer defPrinter = new Printer(384);

    public static PrinterSdk getInstance() {
        return INSTANCE;
    }

    /** Hands the device's printers to the listener at once; null as default when there is none. */
    public void getPrinter(Context context, PrinterListen listen) {
        List<Printer> printers = new ArrayList<>();
        if (defPrinter != null) printers.add(defPrinter);
        listen.onPrinters(printers);
        listen.onDefPrinter(defPrinter);
    }

    public Printer getDefPrinter() {
        return defPrinter;
    }

    /** Stand-in only: the printer the device reports from now on (null for none). */
    public void setDefPrinter(Printer printer) {
        defPrinter = printer;
    }

    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    public static class Printer {
        private final int paperDots;
        private Status status = Status.READY;
        private final List<LineApi.Item> printed = new ArrayList<>();
        private final LineApi lineApi = new LineApi(this);
        private final QueryApi queryApi = new QueryApi(this);
        private final CommandApi commandApi = new CommandApi(this);

        /** paperDots: 384 for 58 mm paper, 576 for 80 mm. */
        public Printer(int paperDots) {
            this.paperDots = paperDots;
        }

        public LineApi lineApi() {
            return lineApi;
        }

        public QueryApi queryApi() {
            return queryApi;
        }

        public CommandApi commandApi() {
            return commandApi;
        }

        public int getPaperDots() {
            return paperDots;
        }

        public Status getStatus() {
            return status;
        }

        /** Stand-in only: the state the printer reports (and prints in) from now on. */
        public void setStatus(Status status) {
            this.status = status;
        }

        /** True while the printer can print: ready, or warning of the paper. */
        public boolean canPrint() {
            return status == Status.READY || status == Status.WARN_THERMAL_PAPER;
        }

        /** What came out of the printer, in order. */
        public List<LineApi.Item> getPrinted() {
            return Collections.unmodifiableList(printed);
        }

        /** Stand-in only: forgets what was printed. */
        public void clearPrinted() {
            printed.clear();
        }

        public void output(List<LineApi.Item> items) {
            if (canPrint()) printed.addAll(items);
        }
    }
}
