package com.lorrara.android.cafeteria.user;

public final class R {
  private R() {
  }
}
