// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): how text is printed. The getters and
// copy() are the stand-in's, for reading back what was printed.
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

/**
 * A builder whose setters each store one field and return this for chaining. copy() passes all six
 * fields to a new style, so a recorded line keeps its style when the caller's style object is
 * changed later.
 */
public class TextStyle {
    private int textSize = 24;
    private Align align = Align.LEFT;
    private boolean bold;
    private boolean underline;
    private boolean italics;
    private boolean invert;

    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextStyle setAlign(Align align) {
        this.align = align;
        return this;
    }

    public TextStyle enableBold(boolean enable) {
        bold = enable;
        return this;
    }

    public TextStyle enableUnderline(boolean enable) {
        underline = enable;
        return this;
    }

    public TextStyle enableItalics(boolean enable) {
        italics = enable;
        return this;
    }

    public TextStyle enableInvert(boolean enable) {
        invert = enable;
        return this;
    }

    public int getTextSize() {
        return textSize;
    }

    public Align getAlign() {
        return align;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public boolean isInvert() {
        return invert;
    }

    public TextStyle copy() {
        return getStyle().setTextSize(textSize).setAlign(align).enableBold(bold).enableUnderline(underline)
                .enableItalics(italics).enableInvert(invert);
    }
}
