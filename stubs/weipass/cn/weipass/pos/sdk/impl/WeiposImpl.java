// Stand-in for the WangPOS device SDK (cn.weipass.pos.sdk.impl.WeiposImpl): the singleton the app
// reaches through WeiposImpl.as(). Init succeeds at once; the scanner is the recording stand-in
// device in WeiposDevice, the printer the recording LatticePrinter.device().
package cn.weipass.pos.sdk.impl;

import android.content.Context;
import cn.weipass.pos.sdk.LatticePrinter;
import cn.weipass.pos.sdk.Scanner;
import cn.weipass.pos.sdk.Weipos;

public final class WeiposImpl implements Weipos {
    private static final WeiposImpl INSTANCE = new WeiposImpl();

    private WeiposImpl() {
    }

    public static Weipos as() {
        return INSTANCE;
    }

    @Override
    public void init(Context context, OnInitListener listener) {
        WeiposDevice.recordInit();
        listener.onInitOk();
    }

    @Override
    public Scanner openScanner() {
        return WeiposDevice.SCANNER;
    }

    @Override
    public LatticePrinter openLatticePrinter() {
        return LatticePrinter.device();
    }
}
