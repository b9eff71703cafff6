package com.lorrara.android.cafeteria.utils;

/**
 * Where an order was placed: the server's orderMethod value. Kotlin callers read the value both
 * as the property {@code value} and as {@code getValue()}, which only a Java getter serves.
 */
public enum OrderMethod {
    UNKNOWN(0, R.string.order_method_unknown),
    CAFETERIA_POS(1, R.string.order_method_cafeteria_pos),
    CAFETERIA_VM(2, R.string.order_method_cafeteria_vm),
    SMART_TABLE(3, R.string.order_method_smart_table),
    WALL_MOUNTED_MACHINE(4, R.string.order_method_wall_mounted_machine),
    MOBILE_EXPLORE(5, R.string.order_method_mobile_explore),
    PC(6, R.string.order_method_pc),
    MCT_MOBILE(7, R.string.order_method_mct_mobile);

    private final int value;
    private final int nameRes;

    OrderMethod(int value, int nameRes) {
        this.value = value;
        this.nameRes = nameRes;
    }

    public int getValue() {
        return value;
    }

    public int getNameRes() {
        return nameRes;
    }

    public static OrderMethod of(int value) {
        for (OrderMethod method : values()) {
            if (method.value == value) return method;
        }
        return UNKNOWN;
    }
}
