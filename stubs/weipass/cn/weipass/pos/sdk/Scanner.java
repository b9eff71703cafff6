// Stand-in for the WangPOS device SDK (cn.weipass.pos.sdk): the built-in code scanner.
package cn.weipass.pos.sdk;

public interface Scanner {
    /** Starts one scan; the listener gets the decoded code once, with the same scan type. */
    void scan(int type, OnResultListener listener);

    interface OnResultListener {
        void onResult(int type, String result);
    }
}
