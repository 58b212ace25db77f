/*
 * Turns a locale code string into one of two network-layer enums, Language or LanguageID, by
 * comparing it with the languageCode of nine LanguageValue entries. The three methods share the
 * same matching table and the same fallback: any code that matches none of the nine becomes EN.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.core.core_network.type.Language
import com.valvorix.core.core_network.type.LanguageID

class LanguageMapper {

    /**
     * Matching is plain string equality, so a code that differs in case or has extra characters
     * does not match and falls through to EN.
     */
    fun toLanguage(localeCode: String): Language = when (localeCode) {
        LanguageValue.RU.languageCode -> Language.RU
        LanguageValue.BE.languageCode -> Language.BE
        LanguageValue.UK.languageCode -> Language.UK
        LanguageValue.EN.languageCode -> Language.EN
        LanguageValue.ES.languageCode -> Language.ES
        LanguageValue.DE.languageCode -> Language.DE
        LanguageValue.FR.languageCode -> Language.FR
        LanguageValue.IT.languageCode -> Language.IT
        LanguageValue.AR.languageCode -> Language.AR
        else -> Language.EN
    }

    fun toLanguageId(localeCode: String): LanguageID = when (localeCode) {
        LanguageValue.RU.languageCode -> LanguageID.RU
        LanguageValue.BE.languageCode -> LanguageID.BE
        LanguageValue.UK.languageCode -> LanguageID.UK
        LanguageValue.EN.languageCode -> LanguageID.EN
        LanguageValue.ES.languageCode -> LanguageID.ES
        LanguageValue.DE.languageCode -> LanguageID.DE
        LanguageValue.FR.languageCode -> LanguageID.FR
        LanguageValue.IT.languageCode -> LanguageID.IT
        LanguageValue.AR.languageCode -> LanguageID.AR
        else -> LanguageID.EN
    }

    /**
     * Null comes back only for a null input; a non-null code that is not recognised still yields
     * EN, so "xx" gives Language.EN while null gives null.
     */
    fun toLanguageOrNull(localeCode: String?): Language? = localeCode?.let {
        when (localeCode) {
            LanguageValue.RU.languageCode -> Language.RU
            LanguageValue.BE.languageCode -> Language.BE
            LanguageValue.UK.languageCode -> Language.UK
            LanguageValue.EN.languageCode -> Language.EN
            LanguageValue.ES.languageCode -> Language.ES
            LanguageValue.DE.languageCode -> Language.DE
            LanguageValue.FR.languageCode -> Language.FR
            LanguageValue.IT.languageCode -> Language.IT
            LanguageValue.AR.languageCode -> Language.AR
            else -> Language.EN
        }
    }
}
