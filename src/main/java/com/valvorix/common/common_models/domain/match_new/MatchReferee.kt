package com.valvorix.common.common_models.domain.match_new

/** A match official with photo and country flag; the widget shows them as icon and second icon. */
data class MatchReferee(
    val id: String,
    val name: String,
    val logo: String,
    val countryFlagLink: String,
    val type: MatchRefereeType,
) {
    val icon: String get() = logo
    val secondIcon: String get() = countryFlagLink
}
