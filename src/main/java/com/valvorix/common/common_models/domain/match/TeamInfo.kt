package com.valvorix.common.common_models.domain.match

/** A match side as the teasers show it; flagged teams are marked in the list. */
data class TeamInfo(
    val id: String,
    val name: String,
    val logo: String,
    val score: Int? = null,
    val flagged: Boolean = false,
    val penaltyScore: Int? = null,
    val placeholder: Boolean = false,
) {
    fun isFlagged(): Boolean = flagged
    fun isPlaceholder(): Boolean = placeholder
}
