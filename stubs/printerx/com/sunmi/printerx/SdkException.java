// Stand-in for the Sunmi printerx SDK (com.sunmi:printerx, not served by any registry): the error its calls declare.
package com.sunmi.printerx;

public class SdkException extends Exception {
    public SdkException(String message) {
        super(message);
    }
}
