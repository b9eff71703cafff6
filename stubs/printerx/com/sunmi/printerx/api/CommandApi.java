// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): raw ESC/POS commands, recorded as sent.
package com.sunmi.printerx.api;

import com.sunmi.printerx.PrinterSdk;
import java.util.Collections;

public class CommandApi {
    private final PrinterSdk.Printer printer;

    public CommandApi(PrinterSdk.Printer printer) {
        this.printer = printer;
    }

    public void sendEscCommand(byte[] data) {
        printer.output(Collections.singletonList(LineApi.Item.esc(data)));
    }
}
