/*
 * Gives libraries a Context whose resources resolve in a chosen locale: invoke copies the
 * context's configuration, sets the locale from the language tag and wraps the derived context.
 */
package com.lorrara.android.cafeteria.i18nconfig

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * The language the libraries speak in: [context] reads resources in the chosen locale.
 */
interface I18NConfig {
    val context: Context

    companion object {
        operator fun invoke(context: Context, localeData: LocaleData = LocaleData.defaultLocale): I18NConfig {
            // Working on a copy leaves the caller's context configuration unchanged.
            val configuration = Configuration(context.resources.configuration)
            configuration.setLocale(Locale.forLanguageTag(localeData.languageTag))
            val localized = context.createConfigurationContext(configuration)
            return object : I18NConfig {
                override val context: Context = localized
            }
        }
    }
}
