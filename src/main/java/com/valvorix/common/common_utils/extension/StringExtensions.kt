/*
 * Locale-aware string helpers: case changes use the app's current locale from getCurrentLocale,
 * and email checks use the platform address pattern.
 */
package com.valvorix.common.common_utils.extension

import android.util.Patterns
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.language.getCurrentLanguageValue
import com.valvorix.common.common_utils.language.getCurrentLocale

/**
 * Only a lowercase first character is title-cased, so "hello" becomes "Hello" and an empty string
 * stays empty.
 */
fun String.capitalizeFirst(): String = replaceFirstChar { if (it.isLowerCase()) it.titlecase(getCurrentLocale()) else it.toString() }

/** German capitalises nouns, so its texts keep their case. */
fun String.toLowerCaseUnlessGerman(): String =
    if (getCurrentLanguageValue() == LanguageValue.DE) this else lowercase(getCurrentLocale())

fun String.isValidEmail(): Boolean = isNotBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
