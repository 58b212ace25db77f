package com.valvorix.features.content.feature_content_core.domain.model

/** A player line of the match widget: a lineup entry, a scorer (with the running score) or a booking. */
data class LineupPlayer(
    val number: String,
    val id: String,
    val photo: String,
    val name: String,
    val scoredGoal: LineupPlayer?,
    val globalScore: String,
    val minute: String,
    val autogoal: Boolean,
)
