// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): how a barcode is printed. The getters
// and copy() are the stand-in's, for reading back what was printed.
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;
import com.sunmi.printerx.enums.HumanReadable;
import com.sunmi.printerx.enums.Symbology;

/**
 * Each setter stores one field and returns this, so calls chain. copy() pushes every field through
 * those setters into a new style, so later changes to the original never reach a recorded barcode.
 */
public class BarcodeStyle {
    private Align align = Align.LEFT;
    private int barHeight = 162;
    private int dotWidth = 2;
    private HumanReadable readable = HumanReadable.HIDE;
    private Symbology symbology = Symbology.CODE128;

    public static BarcodeStyle getStyle() {
        return new BarcodeStyle();
    }

    public BarcodeStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public BarcodeStyle setBarHeight(int barHeight) {
        this.barHeight = barHeight;
        return this;
    }

    public BarcodeStyle setDotWidth(int dotWidth) {
        this.dotWidth = dotWidth;
        return this;
    }

    public BarcodeStyle setReadable(HumanReadable readable) {
        this.readable = readable;
        return this;
    }

    public BarcodeStyle setSymbology(Symbology symbology) {
        this.symbology = symbology;
        return this;
    }

    public Align getAlign() {
        return align;
    }

    public int getBarHeight() {
        return barHeight;
    }

    public int getDotWidth() {
        return dotWidth;
    }

    public HumanReadable getReadable() {
        return readable;
    }

    public Symbology getSymbology() {
        return symbology;
    }

    public BarcodeStyle copy() {
        return getStyle().setAlign(align).setBarHeight(barHeight).setDotWidth(dotWidth).setReadable(readable)
                .setSymbology(symbology);
    }
}
