/*
 * Converts a locale list or tag string into a supported LocaleData, falling back to Simplified
 * Chinese.
 */
@file:JvmName("LocaleDataKt")

package com.lorrara.android.cafeteria.i18nconfig

import androidx.core.os.LocaleListCompat

fun LocaleListCompat.toLocaleData(): LocaleData {
    // Compares the whole comma-joined tag string, so "en-US" or "en,zh-CN" falls back to the
    // default.
    return LocaleData.supportedList.firstOrNull { it.languageTag == toLanguageTags() } ?: LocaleData.defaultLocale
}


fun String.toLocaleData(): LocaleData {
    val localeList = LocaleListCompat.forLanguageTags(this)
    return localeList.toLocaleData()
}
