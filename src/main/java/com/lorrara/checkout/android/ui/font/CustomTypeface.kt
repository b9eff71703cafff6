package com.lorrara.checkout.android.ui.font

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Draws [start, end) in the typeface; a null typeface leaves the text as it is. */
fun SpannableString.withCustomTypeface(typeface: Typeface?, start: Int, end: Int) {
    typeface ?: return
    setSpan(CustomTypefaceSpan(typeface), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

private class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        paint.typeface = typeface
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
