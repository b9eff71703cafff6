// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): barcode kinds.
package com.sunmi.printerx.enums;

public enum Symbology { UPCA, UPCE, EAN13, EAN8, CODE39, ITF, CODABAR, CODE93, CODE128 }
