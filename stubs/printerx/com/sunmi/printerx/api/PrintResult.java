// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx): the callback of a printed transaction.
package com.sunmi.printerx.api;

public interface PrintResult {
    /** code 0: printed; otherwise msg says why not. */
    void onResult(int code, String msg);
}
