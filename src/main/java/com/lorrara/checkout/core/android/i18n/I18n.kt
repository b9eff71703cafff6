/*
 * Resolves string resources in the checkout language held in GlobalConfig rather than in the app's
 * own locale.
 */
package com.lorrara.checkout.core.android.i18n

import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.lorrara.checkout.core.android.GlobalConfig
import java.util.Locale

/**
 * The string in the checkout language (GlobalConfig.language), whatever the app's locale.
 */
@Composable
fun i18nString(@StringRes id: Int): String = LocalContext.current.i18nContext().getString(id)

/**
 * Copies the current configuration, changes only its locale and builds a new context from it. A
 * tag such as "zh-CN" becomes Locale zh_CN.
 */
fun Context.i18nContext(): Context {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(Locale.forLanguageTag(GlobalConfig.language))
    return createConfigurationContext(configuration)
}
