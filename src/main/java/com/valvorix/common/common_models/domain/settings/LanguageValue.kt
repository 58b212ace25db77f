/*
 * Lists the app's languages, each pairing a lowercase language code with an uppercase country
 * code.
 */
package com.valvorix.common.common_models.domain.settings

enum class LanguageValue(val languageCode: String, val countryCode: String) {
    UK("uk", "UA"),
    RU("ru", "RU"),
    BE("be", "BY"),
    EN("en", "GB"),
    DE("de", "DE"),
    ES("es", "ES"),
    FR("fr", "FR"),
    IT("it", "IT"),
    AR("ar", "AR"),
}
