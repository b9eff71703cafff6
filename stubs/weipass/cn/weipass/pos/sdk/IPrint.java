// Stand-in for the WangPOS device SDK (cn.weipass.pos.sdk, the vendor's jar, not in any registry):
// what every printer of the device has, with only the members the app calls.
package cn.weipass.pos.sdk;

public interface IPrint {
    /** The listener hears the printer's events; event 6: the printer is not connected. */
    void setOnEventListener(OnEventListener listener);

    enum Gravity { LEFT, CENTER, RIGHT }

    interface OnEventListener {
        void onEvent(int event, String message);
    }
}
