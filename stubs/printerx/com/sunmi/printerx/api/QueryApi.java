// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): the printer's state and facts.
package com.sunmi.printerx.api;

import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.enums.PrinterInfo;
import com.sunmi.printerx.enums.Status;

public class QueryApi {
    private final PrinterSdk.Printer printer;

    public QueryApi(PrinterSdk.Printer printer) {
        this.printer = printer;
    }

    public Status getStatus() {
        return printer.getStatus();
    }

    /** PAPER: the paper width in dots. */
    public String getInfo(PrinterInfo info) {
        switch (info) {
            case PAPER:
                return String.valueOf(printer.getPaperDots());
            default:
                return null;
        }
    }
}
