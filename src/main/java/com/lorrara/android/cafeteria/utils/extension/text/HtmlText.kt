package com.lorrara.android.cafeteria.utils.extension.text

import android.text.Spanned
import android.text.TextUtils
import androidx.core.text.HtmlCompat

/** The highlight colour of price and name changes when no colour is given (#FBA500). */
private const val DEFAULT_SPAN_COLOR: Int = 0xFFFBA500.toInt()

/**
 * [text], HTML-escaped, in a font tag of [color] (alpha ignored), to be placed into a string
 * resource and parsed by [obtainHtmlSpannedText].
 */
fun obtainColorSpan(text: String, color: Int = DEFAULT_SPAN_COLOR): String =
    "<font color=\"#%06X\">%s</font>".format(color and 0xFFFFFF, TextUtils.htmlEncode(text))

/** Parses the HTML text built by [block] (e.g. with [obtainColorSpan]) into styled text. */
fun obtainHtmlSpannedText(block: () -> String): Spanned =
    HtmlCompat.fromHtml(block(), HtmlCompat.FROM_HTML_MODE_LEGACY)
