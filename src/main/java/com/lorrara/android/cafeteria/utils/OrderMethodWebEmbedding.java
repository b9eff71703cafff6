package com.lorrara.android.cafeteria.utils;

/**
 * The app a mobile web order page was opened in: the server's embedding value, read when the
 * order method is {@link OrderMethod#MOBILE_EXPLORE}.
 */
public enum OrderMethodWebEmbedding {
    UNKNOWN(0, R.string.order_method_mobile_explore),
    WECHAT(1, R.string.order_method_wechat),
    ALIPAY(2, R.string.order_method_alipay),
    DINGTALK(3, R.string.order_method_dingtalk),
    WECHATWORK(4, R.string.order_method_wechatwork),
    LORRARA_APP(5, R.string.order_method_lorrara_app);

    private final int value;
    private final int nameRes;

    OrderMethodWebEmbedding(int value, int nameRes) {
        this.value = value;
        this.nameRes = nameRes;
    }

    public int getValue() {
        return value;
    }

    public int getNameRes() {
        return nameRes;
    }

    public static OrderMethodWebEmbedding of(int value) {
        for (OrderMethodWebEmbedding embedding : values()) {
            if (embedding.value == value) return embedding;
        }
        return UNKNOWN;
    }
}
