/*
 * Text view for merchant cells that sets its text size and typeface from a typography chosen in
 * XML, and can draw icon characters in an icon font. The constructor maps an integer attribute to
 * a TextStyle from GlobalConfig and passes it to setTypography, which sets the size in sp and then
 * picks a typeface. typefaceCustomHandler replaces that typeface choice, but it is still null
 * while the constructor runs, so it only takes effect on a later setTypography call.
 */
package com.lorrara.checkout.android.merchant.widget

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.lorrara.checkout.android.R
import com.lorrara.checkout.android.ui.font.withCustomTypeface
import com.lorrara.checkout.core.android.GlobalConfig
import com.lorrara.checkout.core.android.ui.FontFamily
import com.lorrara.checkout.core.android.ui.FontWeight
import com.lorrara.checkout.core.android.ui.TextStyle

open class MerchantCellTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CellTextView, 0, 0)
        try {
            // A missing attribute yields -1, which falls to the else branch of getTypographyByName
            // and gives bodyRegular.
            val typoId = attributes.getInt(R.styleable.CellTextView_typography, -1)
            setTypography(getTypographyByName(typoId))
        } finally {
            // Recycling in finally releases the TypedArray even if the typography lookup or
            // setTypography throws.
            attributes.recycle()
        }
    }

    private fun getTypographyByName(value: Int?): TextStyle {
        return when (value) {
            0 -> GlobalConfig.typography.title1
            1 -> GlobalConfig.typography.title2
            2 -> GlobalConfig.typography.title3
            3 -> GlobalConfig.typography.bodyMedium
            4 -> GlobalConfig.typography.bodyRegular
            5 -> GlobalConfig.typography.footnoteMedium
            6 -> GlobalConfig.typography.footnoteRegular
            7 -> GlobalConfig.typography.hint
            else -> GlobalConfig.typography.bodyRegular
        }
    }

    fun setTypography(textStyle: TextStyle, fontFamily: FontFamily = FontFamily.SANS_SERIF) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textStyle.textSize)
        // A set handler always wins. Without one, the default SANS_SERIF family reaches the else
        // branches below and gives the plain NORMAL typeface.
        typeface = typefaceCustomHandler?.invoke() ?: handleDefaultDinProTypeface(textStyle.fontWeight, fontFamily)
    }

    var typefaceCustomHandler: (() -> Typeface)? = null

    private fun handleDefaultDinProTypeface(fontWeight: FontWeight, fontFamily: FontFamily): Typeface?{
        // This when is an expression, so it must cover every FontWeight; a new weight needs its
        // own branch here. The icon family uses its regular font for both weights.
        return when(fontWeight){
            FontWeight.Regular -> when(fontFamily){
                FontFamily.DIN_PRO -> ResourcesCompat.getFont(context, R.font.dinpro_regular)
                FontFamily.LORRARA_ICON -> ResourcesCompat.getFont(context, R.font.lorrara_icon_regular)
                else -> Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            FontWeight.Medium -> when(fontFamily){
                FontFamily.DIN_PRO -> ResourcesCompat.getFont(context, R.font.dinpro_medium)
                FontFamily.LORRARA_ICON -> ResourcesCompat.getFont(context, R.font.lorrara_icon_regular)
                else -> Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    fun setCellText(text: CharSequence) {
        val spannableString = SpannableString(text)
        val fontIconString = "\uEA01"
        // Render every icon glyph with the icon font
        if (text.contains(fontIconString)) {
            val customFont = ResourcesCompat.getFont(context, R.font.lorrara_icon_regular)
            var start = 0
            // Each match gets a span from index to start, which is one character, and the search
            // resumes just after it. For example, matches at 2 and 5 give spans [2,3) and [5,6).
            // An empty text skips this loop and sets an empty span string.
            while (start < text.length) {
                val index = text.indexOf(fontIconString, start)
                if (index == -1) break
                start = index + 1
                spannableString.withCustomTypeface(customFont, index, start)
            }
        }
        setText(spannableString)
    }
}
