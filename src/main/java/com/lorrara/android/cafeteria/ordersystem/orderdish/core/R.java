package com.lorrara.android.cafeteria.ordersystem.orderdish.core;

public final class R {
    private R() {
    }
}
