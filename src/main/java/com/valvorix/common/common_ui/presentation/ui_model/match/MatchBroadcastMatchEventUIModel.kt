/*
 * Defines each kind of match broadcast event row as its own subclass of one sealed ListItem type,
 * so a `when` over the rows can cover every kind without an else branch. Each subclass overrides
 * id and passes that same value up to ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import androidx.annotation.DrawableRes
import com.valvorix.common.common_models.domain.ListItem

/**
 * One match event row of the match broadcast (feature_match_broadcast BroadcastMatchEventsUIMapper
 * writes them): a plain event with an icon, a double or detailed goal, a card, or a period end.
 */
sealed class MatchBroadcastMatchEventUIModel(id: String) : ListItem(id) {

    /**
     * The simplest row: a title plus an Android drawable resource id for its icon, with no player
     * or team data.
     */
    data class Simple(
        override val id: String,
        val title: String,
        @DrawableRes val iconRes: Int,
    ) : MatchBroadcastMatchEventUIModel(id)

    /**
     * Carries two player lines, each with its own score and note text, plus the team name.
     */
    data class Goal(
        override val id: String,
        val title: String,
        val scorePlayer1: String,
        val notePlayer1: String,
        val scorePlayer2: String,
        val notePlayer2: String,
        val teamName: String,
    ) : MatchBroadcastMatchEventUIModel(id)

    /**
     * isOwnGoal and isPenalty are separate flags, so the row reads each one on its own.
     */
    data class GoalDetails(
        override val id: String,
        val title: String,
        val score: String,
        val playerName: String,
        val scorerFullName: String,
        val currentYearInBrackets: String,
        val isOwnGoal: Boolean,
        val isPenalty: Boolean,
        val teamName: String,
    ) : MatchBroadcastMatchEventUIModel(id)

    data class Card(
        override val id: String,
        val title: String,
        val notePlayer: String,
        val substitutionReason: String,
        val teamName: String,
        val card: Type,
    ) : MatchBroadcastMatchEventUIModel(id) {
        /**
         * RED_AFTER_YELLOW is its own constant beside RED, so a dismissal for a second yellow can
         * be drawn apart from a straight red.
         */
        enum class Type {
            YELLOW,
            RED,
            RED_AFTER_YELLOW,
        }
    }

    /**
     * isFinalPeriod tells the last period's end row apart from the other period ends.
     */
    data class PeriodEnd(
        override val id: String,
        val title: String,
        val notePlayer: String,
        val result: String,
        val teamName: String,
        val isFinalPeriod: Boolean,
    ) : MatchBroadcastMatchEventUIModel(id)
}
