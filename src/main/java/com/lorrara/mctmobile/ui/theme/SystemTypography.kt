/*
 * Groups eight Compose TextStyle roles (three titles, three body sizes, two button sizes) into one
 * theme value. The secondary constructor supplies default sizes and weights and passes every style
 * through withDefaultFontFamily with one shared FontFamily before handing them to the primary
 * constructor. Callers can therefore override single roles, or only the family, and keep the rest.
 */
package com.lorrara.mctmobile.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The primary constructor stores the styles exactly as given; no font family is applied on this
 * path.
 */
data class SystemTypography(
    val titleLarge: TextStyle,
    val titleMedium: TextStyle,
    val titleSmall: TextStyle,
    val bodyLarge: TextStyle,
    val bodyMedium: TextStyle,
    val bodySmall: TextStyle,
    val buttonLarge: TextStyle,
    val buttonSmall: TextStyle,
) {
    /**
     * Calling with all eight styles and no defaultFontFamily resolves to the primary constructor,
     * since Kotlin prefers the overload that uses no default arguments, so withDefaultFontFamily
     * is skipped. Every default has zero letter spacing. Only the body styles and buttonSmall set
     * a line height; buttonSmall (13sp on 13sp) and bodySmall (12sp on 12sp) add no extra leading.
     */
    constructor(
        defaultFontFamily: FontFamily = FontFamily.Default,
        titleLarge: TextStyle = TextStyle(
            fontSize = 20.sp, 
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
        ),
        titleMedium: TextStyle = TextStyle(
            fontSize = 16.sp, 
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.sp,
        ),
        titleSmall: TextStyle = TextStyle(
            fontSize = 14.sp, 
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
        ),
        bodyLarge: TextStyle = TextStyle(
            fontSize = 16.sp, 
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 21.sp,
        ),
        bodyMedium: TextStyle = TextStyle(
            fontSize = 14.sp, 
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 16.sp,
        ),
        bodySmall: TextStyle = TextStyle(
            fontSize = 12.sp, 
            fontWeight = FontWeight.Normal,
            letterSpacing = 0.sp,
            lineHeight = 12.sp,
        ),
        buttonLarge: TextStyle = TextStyle(
            fontSize = 17.sp, 
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
        ),
        buttonSmall: TextStyle = TextStyle(
            fontSize = 13.sp, 
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.sp,
            lineHeight = 13.sp,
        )
    ) : this(
        titleLarge = titleLarge.withDefaultFontFamily(defaultFontFamily),
        titleMedium = titleMedium.withDefaultFontFamily(defaultFontFamily),
        titleSmall = titleSmall.withDefaultFontFamily(defaultFontFamily),
        bodyLarge = bodyLarge.withDefaultFontFamily(defaultFontFamily),
        bodyMedium = bodyMedium.withDefaultFontFamily(defaultFontFamily),
        bodySmall = bodySmall.withDefaultFontFamily(defaultFontFamily),
        buttonLarge = buttonLarge.withDefaultFontFamily(defaultFontFamily),
        buttonSmall = buttonSmall.withDefaultFontFamily(defaultFontFamily)
    )
}
