package com.lorrara.checkout.core.android

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

/**
 * Sets the drawable as background, tinted with the palette colour. The drawable is mutated first
 * so the tint doesn't leak to other users of the same resource.
 */
fun View.setBackgroundDrawableByPalette(@DrawableRes drawableRes: Int, paletteColor: String) {
    background = ContextCompat.getDrawable(context, drawableRes)?.mutate()?.apply {
        setTint(Color.parseColor(paletteColor))
    }
}
