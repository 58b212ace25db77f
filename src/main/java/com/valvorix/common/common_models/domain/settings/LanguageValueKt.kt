/*
 * Matches the string exactly against languageCode; an unmatched string returns defaultValue, or EN
 * when that is null.
 */
package com.valvorix.common.common_models.domain.settings

fun String.findLanguageValue(defaultValue: LanguageValue? = null): LanguageValue =
    LanguageValue.entries.firstOrNull { this == it.languageCode } ?: defaultValue ?: LanguageValue.EN
