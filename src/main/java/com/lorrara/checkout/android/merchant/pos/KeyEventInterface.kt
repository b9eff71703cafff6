package com.lorrara.checkout.android.merchant.pos

import android.view.KeyEvent

/** Where key events caught by a checkout page go, so a keyboard-wedge scanner still reaches the app. */
fun interface KeyEventInterface {
    fun dispatchKeyEvent(event: KeyEvent): Boolean
}
