package com.lorrara.checkout.android.identity.android.vendormachine

import androidx.recyclerview.widget.GridLayoutManager

import com.lorrara.checkout.core.android.ui.widget.ShadowRecyclerView

/**
 * Span depends only on the item count, so all buttons share one width: 3 each below three items.
 */
class VendorMachinePaymentButtonSpanSizeLookup(private val recyclerView: ShadowRecyclerView): GridLayoutManager.SpanSizeLookup() {
    // Fewer than three buttons get the wider span; without an adapter the default span is used
    override fun getSpanSize(position: Int): Int =
        if ((recyclerView.adapter?.itemCount ?: 3) < 3) 3 else 2

}
