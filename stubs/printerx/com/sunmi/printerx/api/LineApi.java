// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): printing line by line. In transaction
// mode the lines wait until printTrans sends them; each one is recorded as an Item, with copies of
// the styles it was printed in.
package com.sunmi.printerx.api;

import android.graphics.Bitmap;
import com.sunmi.printerx.PrinterSdk;
import com.sunmi.printerx.style.BarcodeStyle;
import com.sunmi.printerx.style.BitmapStyle;
import com.sunmi.printerx.style.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LineApi {
    private final PrinterSdk.Printer printer;
    private boolean transMode;
    private final List<Item> pending = new ArrayList<>();
    private final StringBuilder lineStart = new StringBuilder();

    public LineApi(PrinterSdk.Printer printer) {
        this.printer = printer;
    }

    public void enableTransMode(boolean enable) {
        transMode = enable;
    }

    /** Text that the next printText line starts with. */
    public void addText(String text, TextStyle style) {
        lineStart.append(text);
    }

    public void printText(String text, TextStyle style) {
        String line = lineStart + text;
        lineStart.setLength(0);
        add(new Item("text", new String[]{line}, null, new TextStyle[]{style.copy()}, null, null));
    }

    /** One line of columns; widths in characters. */
    public void printTexts(String[] texts, int[] widths, TextStyle[] styles) {
        TextStyle[] copies = new TextStyle[styles.length];
        for (int i = 0; i < styles.length; i++) copies[i] = styles[i].copy();
        add(new Item("columns", texts.clone(), widths.clone(), copies, null, null));
    }

    public void printBitmap(Bitmap bitmap, BitmapStyle style) {
        add(new Item("bitmap", new String[]{bitmap.getWidth() + "x" + bitmap.getHeight()}, null, null, null, null));
    }

    public void printBarCode(String content, BarcodeStyle style) {
        add(new Item("barcode", new String[]{content}, null, null, style.copy(), null));
    }

    /** Feeds the paper out and cuts it. */
    public void autoOut() {
        add(new Item("cut", new String[0], null, null, null, null));
    }

    /** Sends the transaction's lines; an idle printer prints them, any other state refuses them. */
    public void printTrans(PrintResult result) {
        List<Item> items = new ArrayList<>(pending);
        pending.clear();
        if (printer.canPrint()) {
            printer.output(items);
            result.onResult(0, "success");
        } else {
            result.onResult(-1, printer.getStatus().name());
        }
    }

    private void add(Item item) {
        if (transMode) pending.add(item);
        else printer.output(Collections.singletonList(item));
    }

    /** Stand-in only: one printed thing. kind is text, columns, bitmap, barcode, cut or esc. */
    public static final class Item {
        public final String kind;
        /** text: the line; columns: one per column; bitmap: "WxH"; barcode: the code. */
        public final String[] texts;
        /** columns: the widths. */
        public final int[] widths;
        /** text and columns: the styles, one per text. */
        public final TextStyle[] styles;
        public final BarcodeStyle barcode;
        /** esc: the bytes sent. */
        public final byte[] data;

        Item(String kind, String[] texts, int[] widths, TextStyle[] styles, BarcodeStyle barcode, byte[] data) {
            this.kind = kind;
            this.texts = texts;
            this.widths = widths;
            this.styles = styles;
            this.barcode = barcode;
            this.data = data;
        }

        static Item esc(byte[] data) {
            return new Item("esc", new String[0], null, null, null, data.clone());
        }

        @Override
        public String toString() {
            return kind + " " + Arrays.toString(texts) + (widths != null ? " " + Arrays.toString(widths) : "");
        }
    }
}
