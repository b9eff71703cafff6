// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): the printer's states.
package com.sunmi.printerx.enums;

public enum Status {
    READY, WARN_THERMAL_PAPER, OFFLINE, ERR_COVER, ERR_COVER_INCOMPLETE, ERR_PAPER_OUT, ERR_PAPER_JAM,
    ERR_PAPER_MISMATCH, ERR_PRINTER_HOT, ERR_MOTOR_HOT, ERR_CUTTER
}
