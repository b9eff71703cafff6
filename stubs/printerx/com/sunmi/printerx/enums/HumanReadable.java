// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): where a barcode's text goes (none, above, below, both).
package com.sunmi.printerx.enums;

public enum HumanReadable { HIDE, POS_ONE, POS_TWO, POS_THREE }
