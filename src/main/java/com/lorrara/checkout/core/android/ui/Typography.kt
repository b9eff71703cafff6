package com.lorrara.checkout.core.android.ui

enum class FontFamily { SANS_SERIF, DIN_PRO, LORRARA_ICON }

enum class FontWeight { Regular, Medium }

/** Text size in sp and weight of one typography level. */
data class TextStyle(val textSize: Float, val fontWeight: FontWeight)
