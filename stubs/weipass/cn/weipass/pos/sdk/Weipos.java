// Stand-in for the WangPOS device SDK (cn.weipass.pos.sdk, the vendor's jar, not in any registry):
// the SDK entry point, with only the members the app calls.
package cn.weipass.pos.sdk;

import android.content.Context;

public interface Weipos {
    /** Connects to the device service; the listener hears onInitOk or onError. */
    void init(Context context, OnInitListener listener);

    Scanner openScanner();

    /** The built-in receipt printer. */
    LatticePrinter openLatticePrinter();

    interface OnInitListener {
        void onInitOk();

        void onError(String message);

        void onDestroy();
    }
}
