/*
 * Holds nine named text styles for the theme and fills in a font family for any style that lacks
 * one. The secondary constructor supplies defaults built on a two-weight font family loaded from
 * app resources. It passes every style through withDefaultFontFamily before handing them to the
 * primary constructor, which stores them as given. Because copy calls the primary constructor,
 * styles swapped in later get no fallback family. Hand-written equals, hashCode and toString cover
 * all nine styles, so instances compare and print by value much like a data class.
 */
package com.lorrara.mctmobile.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lorrara.mctmobile.R

/**
 * Maps FontWeight.Normal to the regular resource font and FontWeight.SemiBold to the semibold one;
 * every default style below uses one of these two weights.
 */
private val englishAndNumberFont = FontFamily(
    Font(resId = R.font.sonnet_sans_display_regular, weight = FontWeight.Normal),
    Font(resId = R.font.sonnet_sans_display_semibold, weight = FontWeight.SemiBold),
)

/**
 * The primary constructor stores each style untouched, with no font fallback. Calling
 * SonnetSansTypography() with no arguments resolves to the secondary constructor, since the
 * primary has no defaults.
 */
class SonnetSansTypography(
    val displayLarge: TextStyle,
    val displayMedium1: TextStyle,
    val displayMedium2: TextStyle,
    val displaySmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val buttonLarge: TextStyle,
    val buttonSmall: TextStyle,
    val titleSmall: TextStyle,
) {
    // Styles without their own font family fall back to defaultFontFamily.
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        displayLarge: TextStyle = TextStyle(
            fontSize = 48.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishAndNumberFont,
            lineHeight = 48.sp,
        ),
        displayMedium1: TextStyle = TextStyle(
            fontSize = 36.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishAndNumberFont,
            lineHeight = 36.sp,
        ),
        displayMedium2: TextStyle = TextStyle(
            fontSize = 32.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishAndNumberFont,
            lineHeight = 32.sp,
        ),
        displaySmall: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishAndNumberFont,
            lineHeight = 24.sp,
        ),
        titleSmall: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishAndNumberFont,
            lineHeight = 16.sp,
        ),
        bodyLarge: TextStyle = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishAndNumberFont,
            lineHeight = 24.sp,
        ),
        bodyMedium: TextStyle = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = englishAndNumberFont,
            letterSpacing = 1.sp,
            lineHeight = 18.sp,
        ),
        buttonLarge: TextStyle = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishAndNumberFont,
            lineHeight = 18.sp,
        ),
        buttonSmall: TextStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = englishAndNumberFont,
            lineHeight = 16.sp,
        ),
    ) : this(
        displayLarge = displayLarge.withDefaultFontFamily(defaultFontFamily),
        displayMedium1 = displayMedium1.withDefaultFontFamily(defaultFontFamily),
        displayMedium2 = displayMedium2.withDefaultFontFamily(defaultFontFamily),
        displaySmall = displaySmall.withDefaultFontFamily(defaultFontFamily),
        titleSmall = titleSmall.withDefaultFontFamily(defaultFontFamily),
        bodyLarge = bodyLarge.withDefaultFontFamily(defaultFontFamily),
        bodyMedium = bodyMedium.withDefaultFontFamily(defaultFontFamily),
        buttonLarge = buttonLarge.withDefaultFontFamily(defaultFontFamily),
        buttonSmall = buttonSmall.withDefaultFontFamily(defaultFontFamily),
    )

    // Builds a new instance through the primary constructor, so a replacement style keeps a null
    // fontFamily rather than picking up the fallback the secondary constructor would apply;
    // unchanged styles are reused from this instance.
    fun copy(
        displayLarge: TextStyle = this.displayLarge,
        displayMedium1: TextStyle = this.displayMedium1,
        displayMedium2: TextStyle = this.displayMedium2,
        displaySmall: TextStyle = this.displaySmall,
        titleSmall: TextStyle = this.titleSmall,
        bodyLarge: TextStyle = this.bodyLarge,
        bodyMedium: TextStyle = this.bodyMedium,
        buttonLarge: TextStyle = this.buttonLarge,
        buttonSmall: TextStyle = this.buttonSmall,
    ): SonnetSansTypography = SonnetSansTypography(
        displayLarge = displayLarge,
        displayMedium1 = displayMedium1,
        displayMedium2 = displayMedium2,
        displaySmall = displaySmall,
        bodyLarge = bodyLarge,
        bodyMedium = bodyMedium,
        buttonLarge = buttonLarge,
        buttonSmall = buttonSmall,
        titleSmall = titleSmall,
    )

    // Two instances are equal when all nine styles are equal under TextStyle equality; the
    // identity check short-circuits comparing an object with itself.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SonnetSansTypography) return false
        if (displayLarge != other.displayLarge) return false
        if (displayMedium1 != other.displayMedium1) return false
        if (displayMedium2 != other.displayMedium2) return false
        if (displaySmall != other.displaySmall) return false
        if (titleSmall != other.titleSmall) return false
        if (bodyLarge != other.bodyLarge) return false
        if (bodyMedium != other.bodyMedium) return false
        if (buttonLarge != other.buttonLarge) return false
        if (buttonSmall != other.buttonSmall) return false
        return true
    }

    // Folds the nine style hashes in the same order equals checks them, multiplying by 31 at each
    // step; Int overflow just wraps, and equal instances always hash alike because both methods
    // read the same fields.
    override fun hashCode(): Int {
        var result = displayLarge.hashCode()
        result = 31 * result + displayMedium1.hashCode()
        result = 31 * result + displayMedium2.hashCode()
        result = 31 * result + displaySmall.hashCode()
        result = 31 * result + titleSmall.hashCode()
        result = 31 * result + bodyLarge.hashCode()
        result = 31 * result + bodyMedium.hashCode()
        result = 31 * result + buttonLarge.hashCode()
        result = 31 * result + buttonSmall.hashCode()
        return result
    }

    // Lists all nine styles by name, each printed through TextStyle's own toString.
    override fun toString(): String {
        return "SonnetSansTypography(displayLarge=$displayLarge, displayMedium1=$displayMedium1, " +
            "displayMedium2=$displayMedium2, displaySmall=$displaySmall, titleSmall=$titleSmall, " +
            "bodyLarge=$bodyLarge, bodyMedium=$bodyMedium, buttonLarge=$buttonLarge, " +
            "buttonSmall=$buttonSmall)"
    }
}

/**
 * Only styles with a null fontFamily are changed. For example, TextStyle(fontSize = 20.sp) with
 * family F becomes a copy with fontFamily F, while the default displayLarge keeps
 * englishAndNumberFont, so defaultFontFamily only affects caller-supplied styles that set no
 * family.
 */
internal fun TextStyle.withDefaultFontFamily(family: FontFamily): TextStyle = if (fontFamily != null) {
    this
} else {
    copy(fontFamily = family)
}
