package com.valvorix.common.common_models.domain.match_new

/** A match side with its tag id, shown name and logo. */
data class MatchTeam(
    val id: String,
    val logoUrl: String,
    val name: String,
) {
    val logo: String get() = logoUrl
}
