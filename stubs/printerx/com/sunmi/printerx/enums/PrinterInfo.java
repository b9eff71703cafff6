// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): facts QueryApi.getInfo answers.
package com.sunmi.printerx.enums;

public enum PrinterInfo { PAPER }
