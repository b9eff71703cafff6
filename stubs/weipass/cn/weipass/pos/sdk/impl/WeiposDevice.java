// Stand-in for the WangPOS hardware behind cn.weipass.pos.sdk: records what the app asks of the
// device so a test can read it, and lets a test play the person holding a code to the scanner.
// Printer records go beside the scanner's.
package cn.weipass.pos.sdk.impl;

import cn.weipass.pos.sdk.Scanner;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public final class WeiposDevice {
    private WeiposDevice() {
    }

    private static int initCount;

    /** Scan types of every scan the app started, in order. */
    private static final List<Integer> scanRequests = new ArrayList<>();
    /** Codes held to the scanner before any scan was waiting. */
    private static final ArrayDeque<String> heldCodes = new ArrayDeque<>();
    private static Scanner.OnResultListener waiting;
    private static int waitingType;

    static final Scanner SCANNER = (type, listener) -> {
        String code;
        synchronized (WeiposDevice.class) {
            scanRequests.add(type);
            code = heldCodes.poll();
            if (code == null) {
                waiting = listener;
                waitingType = type;
                return;
            }
        }
        listener.onResult(type, code);
    };

    static synchronized void recordInit() {
        initCount++;
    }

    /** Holds a code to the scanner: the waiting scan gets it, or the next scan started. */
    public static void feedScan(String code) {
        Scanner.OnResultListener listener;
        int type;
        synchronized (WeiposDevice.class) {
            listener = waiting;
            type = waitingType;
            waiting = null;
            if (listener == null) {
                heldCodes.add(code);
                return;
            }
        }
        listener.onResult(type, code);
    }

    public static synchronized List<Integer> scanRequests() {
        return new ArrayList<>(scanRequests);
    }

    public static synchronized int initCount() {
        return initCount;
    }

    public static synchronized void reset() {
        initCount = 0;
        scanRequests.clear();
        heldCodes.clear();
        waiting = null;
    }
}
