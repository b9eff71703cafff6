package com.lorrara.checkout.android.widget

import android.content.Context
import android.util.AttributeSet
import com.lorrara.checkout.android.merchant.widget.MerchantCellTextView

/** A cell's text, styled from the typography attribute like the merchant pages' text. */
class CellTextView(context: Context, attrs: AttributeSet?) : MerchantCellTextView(context, attrs)
