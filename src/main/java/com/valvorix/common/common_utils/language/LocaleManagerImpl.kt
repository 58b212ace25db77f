/*
 * Applies a chosen locale in two places: the resources' configuration plus the JVM default, and
 * the shared app locale that getCurrentLocale reads.
 */
package com.valvorix.common.common_utils.language

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

class LocaleManagerImpl(
    private val context: Context,
) : LanguageManager {
    @Suppress("DEPRECATION")
    override fun setAppLocale(context: Context, locale: Locale) {
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    override fun setCurrentLocale(locale: Locale) {
        setCurrentAppLocale(locale)
    }

    override fun setLocale(locale: Locale) {
        // Prefers the application context so app-wide resources change; the injected context is
        // the fallback.
        setAppLocale(context.applicationContext ?: context, locale)
        setCurrentLocale(locale)
    }
}
