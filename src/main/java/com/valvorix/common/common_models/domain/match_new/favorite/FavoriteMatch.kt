package com.valvorix.common.common_models.domain.match_new.favorite

/** A match the user marked as favourite, with its start time in ms (as stored on the device). */
data class FavoriteMatch(
    val matchId: String,
    val timeMs: Long = 0L,
) {
    val id: String get() = matchId
}
