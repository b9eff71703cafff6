// Stand-in for the WangPOS device SDK (cn.weipass.pos.sdk): the built-in dot-matrix receipt printer
// (58 mm paper). It prints nothing; what the app sends is queued and, on submitPrint, recorded as
// Items a test reads back: LatticePrinter.device().getPrinted().
package cn.weipass.pos.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LatticePrinter implements IPrint {
    public static final int EVENT_NOT_CONNECTED = 6;

    private static final LatticePrinter DEVICE = new LatticePrinter();

    private OnEventListener listener;
    private boolean connected = true;
    private final List<Item> queued = new ArrayList<>();
    private final List<Item> printed = new ArrayList<>();

    /** Stand-in only: the device's printer, the one WeiposImpl opens. */
    public static LatticePrinter device() {
        return DEVICE;
    }

    @Override
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public void printText(String text, FontFamily family, FontSize size, FontStyle style) {
        queued.add(new Item("text", text, family, size, style, null, 0, 0, 0));
    }

    public void startNewLine() {
        queued.add(new Item("newline", "\n", null, null, null, null, 0, 0, 0));
    }

    /** image: the picture's bytes; the Item keeps their count as its text. */
    public void printImage(byte[] image, IPrint.Gravity gravity) {
        queued.add(new Item("image", String.valueOf(image.length), null, null, null, gravity, 0, 0, 0));
    }

    public void printBarCode(String content, int width, int height, int barType) {
        queued.add(new Item("barcode", content, null, null, null, null, width, height, barType));
    }

    public void cutting() {
        queued.add(new Item("cut", "", null, null, null, null, 0, 0, 0));
    }

    /** Prints what was queued; a printer that is not connected prints nothing and says so. */
    public void submitPrint() {
        List<Item> items = new ArrayList<>(queued);
        queued.clear();
        if (connected) {
            printed.addAll(items);
        } else if (listener != null) {
            listener.onEvent(EVENT_NOT_CONNECTED, "printer not connected");
        }
    }

    /** Stand-in only: plugs the printer in or out. */
    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    /** Stand-in only: what came out, in order. */
    public List<Item> getPrinted() {
        return Collections.unmodifiableList(printed);
    }

    /** Stand-in only: the printed text, one string per line (the texts between two new lines). */
    public List<String> getPrintedLines() {
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();
        for (Item item : printed) {
            if (item.kind.equals("text")) line.append(item.text);
            if (item.kind.equals("newline")) {
                lines.add(line.toString());
                line.setLength(0);
            }
        }
        return lines;
    }

    /** Stand-in only: forgets what was printed and plugs the printer back in. */
    public void reset() {
        queued.clear();
        printed.clear();
        connected = true;
    }

    public enum FontFamily { SONG }

    public enum FontSize { SMALL, MEDIUM, LARGE, EXTRALARGE }

    public enum FontStyle { NORMAL, BOLD, ITALIC }

    /** Stand-in only: one printed thing. kind is text, newline, image, barcode or cut. */
    public static final class Item {
        public final String kind;
        /** text: the text; image: its byte count; barcode: the code. */
        public final String text;
        public final FontFamily family;
        public final FontSize size;
        public final FontStyle style;
        public final IPrint.Gravity gravity;
        /** barcode: its size and type. */
        public final int width;
        public final int height;
        public final int barType;

        Item(String kind, String text, FontFamily family, FontSize size, FontStyle style, IPrint.Gravity gravity,
             int width, int height, int barType) {
            this.kind = kind;
            this.text = text;
            this.family = family;
            this.size = size;
            this.style = style;
            this.gravity = gravity;
            this.width = width;
            this.height = height;
            this.barType = barType;
        }

        @Override
        public String toString() {
            return kind + " " + text + (size != null ? " " + size + " " + style : "");
        }
    }
}
