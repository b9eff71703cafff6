package com.lorrara.checkout.android.merchant.pos

import androidx.fragment.app.FragmentActivity

/**
 * What the POS payment page needs from the app: its activity, the device scanner (started with
 * the callback that takes the scanned code) and the app's key handling.
 */
class PosUiDependency(
    val fragmentActivity: FragmentActivity,
    val scanCode: ((String) -> Unit) -> Unit,
    val keyEventInterface: KeyEventInterface,
)
