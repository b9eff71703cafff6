// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): how an image is printed (as it comes).
package com.sunmi.printerx.style;

public class BitmapStyle {
    public static BitmapStyle getStyle() {
        return new BitmapStyle();
    }
}
