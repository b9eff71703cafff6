package com.lorrara.checkout.core.android

import com.lorrara.checkout.core.android.ui.FontWeight
import com.lorrara.checkout.core.android.ui.TextStyle

/**
 * The look shared by every checkout screen: palette colours as "#RRGGBB" strings and the text
 * styles, plus the language the SDKs were last asked to show.
 */
object GlobalConfig {
    var palette: Palette = Palette()
    var typography: Typography = Typography()
    var language: String = "zh-CN"
}

data class Palette(
    val primary: String = "#1F2329",
    val secondary: String = "#646A73",
    val tertiary: String = "#8F959E",
    val themeTint: String = "#1F7AFF",
    val backgroundShallow: String = "#F5F6F7",
    val functionalDanger: String = "#F54A45",
)

data class Typography(
    val title1: TextStyle = TextStyle(28f, FontWeight.Medium),
    val title2: TextStyle = TextStyle(22f, FontWeight.Medium),
    val title3: TextStyle = TextStyle(17f, FontWeight.Medium),
    val bodyMedium: TextStyle = TextStyle(15f, FontWeight.Medium),
    val bodyRegular: TextStyle = TextStyle(15f, FontWeight.Regular),
    val footnoteMedium: TextStyle = TextStyle(13f, FontWeight.Medium),
    val footnoteRegular: TextStyle = TextStyle(13f, FontWeight.Regular),
    val hint: TextStyle = TextStyle(11f, FontWeight.Regular),
)
