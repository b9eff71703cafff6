// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx).
package com.sunmi.printerx.enums;

public enum Align { LEFT, CENTER, RIGHT }
