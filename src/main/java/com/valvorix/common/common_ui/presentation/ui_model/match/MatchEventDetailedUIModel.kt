/*
 * Holds the details of one selected match event as a sealed family of variants. Unlike the
 * broadcast rows, these variants are not ListItem subclasses, and each one supplies id through an
 * abstract property.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

/** The details of the selected event in the match events widget. */
sealed class MatchEventDetailedUIModel {
    /**
     * Declared abstract, so code holding only the base type can read id without first matching the
     * variant.
     */
    abstract val id: String

    data class Substitution(
        override val id: String,
        val title: String,
        val playerNameIn: String,
        val playerNameOut: String,
        val teamName: String,
    ) : MatchEventDetailedUIModel()

    data class Goal(
        override val id: String,
        val title: String,
        val scoreInfo: String,
        val assistInfo: String,
        val isOwnGoalDescription: String,
        val isOwnGoal: Boolean,
        val teamName: String,
    ) : MatchEventDetailedUIModel()

    data class Card(
        override val id: String,
        val time: String,
        val playerName: String,
        val teamName: String,
        val type: Type,
    ) : MatchEventDetailedUIModel() {
        /**
         * This enum is separate from the broadcast Card.Type even though the constants match, so
         * values of one cannot be passed where the other is expected.
         */
        enum class Type { YELLOW, RED, RED_AFTER_YELLOW }
    }

    /**
     * InfoEvent, EndEvent and StartEvent have the same three fields; only the variant type tells
     * them apart.
     */
    data class InfoEvent(override val id: String, val time: String, val title: String) : MatchEventDetailedUIModel()

    data class EndEvent(override val id: String, val time: String, val title: String) : MatchEventDetailedUIModel()

    data class StartEvent(override val id: String, val time: String, val title: String) : MatchEventDetailedUIModel()
}
