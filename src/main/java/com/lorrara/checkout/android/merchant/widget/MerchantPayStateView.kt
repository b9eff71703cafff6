package com.lorrara.checkout.android.merchant.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The payment state area of the merchant page; the layout puts the state's icon and text in it. */
class MerchantPayStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
