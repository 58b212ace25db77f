package com.valvorix.common.common_ui.presentation.ui_model.match

/**
 * An event of one player in the squad lists: the minute label ([time]), the minute with added time
 * ([minute], for ordering) and the kind; a substitution also names the other player.
 */
data class MatchSquadEventUIModel(
    val id: String,
    val playerId: String,
    val time: String,
    val minute: Int,
    val type: Type,
    val relatedPlayerId: String? = null,
) {
    enum class Type {
        GOAL,
        OWN_GOAL,
        YELLOW_CARD,
        RED_CARD,
        RED_AFTER_YELLOW,
        SUBSTITUTION,
        SUBSTITUTION_IN,
        SUBSTITUTION_OUT,
        INJURY,
    }
}
