@file:JvmName("Locales")

package com.valvorix.common.common_utils.language

import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.settings.findLanguageValue
import java.util.Locale

@Volatile
private var appLocale: Locale? = null

/** The app language's locale once the app applied it, else the device's default. */
fun getCurrentLocale(): Locale = appLocale ?: Locale.getDefault()

@get:JvmName("currentLocale")
val currentLocale: Locale
    get() = getCurrentLocale()

fun getCurrentLanguageValue(): LanguageValue = getCurrentLocale().language.findLanguageValue()

internal fun setCurrentAppLocale(locale: Locale) {
    appLocale = locale
}
