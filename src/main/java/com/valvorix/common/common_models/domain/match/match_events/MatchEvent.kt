/*
 * Models the events of a match timeline as a sealed hierarchy of ten data classes, so an
 * exhaustive when over MatchEvent must handle each of them. Each subclass supplies the four
 * abstract fields and may override playerId and teamId, which otherwise read as empty. Goals carry
 * scorer and assist names in several shapes (flat strings, PlayerName and MatchEventPlayer) so a
 * mapper can fill whichever its source gives. Because every subclass is a data class, two events
 * are equal only when their type and all constructor fields match.
 */
package com.valvorix.common.common_models.domain.match.match_events

import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide

/**
 * One event of a match timeline. Every event has its minute, added minute and side; the widgets
 * read the side as teamSide or side and the added minute as extraMinute, extraMinutes or
 * addedMinute.
 */
sealed class MatchEvent {
    /**
     * Part of each subclass's data class equality, so two events that differ only in id are not
     * equal.
     */
    abstract val id: String
    /**
     * Has no default in any subclass, so every event must name a side, even a match start or end.
     */
    abstract val teamSide: TeamSide
    /**
     * The regular minute; added time goes in extraMinute, so 90+3 is minute 90 with extraMinute 3.
     */
    abstract val minute: Int
    /**
     * Null when there is no added time; extraMinutes and addedMinute read it, and only
     * MatchEventGoal turns null into 0.
     */
    abstract val extraMinute: Int?
    open val playerId: String get() = ""
    /**
     * Like playerId above, this defaults to empty. Only MatchEventGoal and CardMatchEvent override
     * teamId, so for every other event only teamSide tells which team it belongs to.
     */
    open val teamId: String get() = ""
    /**
     * side and addedMinute are not open, so no subclass can make them differ from teamSide and
     * extraMinute.
     */
    val side: TeamSide get() = teamSide
    /**
     * For an event at 45+2 this is 2; with no added time it is null.
     */
    val addedMinute: Int? get() = extraMinute
    /**
     * Open so that MatchEventGoal can turn null into 0; for every other event it returns
     * extraMinute, null included.
     */
    open val extraMinutes: Int? get() = extraMinute
}

/** A player as an event names him. */
data class MatchEventPlayer(
    val id: String = "",
    val number: String = "",
    val name: String = "",
    val alternativeName: String = "",
    val firstName: String = "",
    val lastName: String = "",
)

/** One goal of a two-goal event: its scorer, assist and running score. */
data class MatchEventGoalInfo(
    val scorer: PlayerName = PlayerName(),
    val assist: PlayerName = PlayerName(),
    val score: String = "",
)

/** A goal with scorer and assistant. */
data class MatchEventGoal(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
    override val playerId: String = "",
    override val teamId: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val scorerName: String = "",
    val alternativeScorerName: String = "",
    val assistantName: String = "",
    val alternativeAssistantName: String = "",
    val scorer: PlayerName = PlayerName(),
    val assist: PlayerName = PlayerName(),
    val scorerFullName: PlayerName = PlayerName(),
    val assistFullName: PlayerName = PlayerName(),
    val scoreText: String = "",
    val isOwnGoal: Boolean = false,
    val isPenalty: Boolean = false,
) : MatchEvent() {
    /**
     * Narrows the type to Int: a goal with extraMinute null reports extraMinutes 0 while
     * addedMinute stays null, so the two readings differ only for goals.
     */
    override val extraMinutes: Int get() = extraMinute ?: 0
}

/** A goal event that carries the scorer, assistant and substitution players around it. */
data class GoalMatchEvent(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
    override val playerId: String = "",
    val player: MatchEventPlayer = MatchEventPlayer(),
    val scorer: MatchEventPlayer = MatchEventPlayer(),
    val assist: MatchEventPlayer = MatchEventPlayer(),
    val relatedPlayer: MatchEventPlayer = MatchEventPlayer(),
    val playerIn: MatchEventPlayer = MatchEventPlayer(),
    val playerOut: MatchEventPlayer = MatchEventPlayer(),
    val firstGoal: MatchEventGoalInfo = MatchEventGoalInfo(),
    val secondGoal: MatchEventGoalInfo = MatchEventGoalInfo(),
) : MatchEvent()

/** A booking. */
data class CardMatchEvent(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
    override val playerId: String = "",
    override val teamId: String = "",
    val card: PlayerCard,
    val firstName: String = "",
    val lastName: String = "",
    val playerName: String = "",
    val alternativePlayerName: String = "",
    val player: PlayerName = PlayerName(),
    val secondaryPlayer: PlayerName = PlayerName(),
    val note: String = "",
) : MatchEvent()

/**
 * An injury at a minute and side; it carries no player or team, so playerId and teamId read empty.
 */
data class InjuryMatchEvent(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
) : MatchEvent()

/**
 * A kick-off at a minute and side; like the other bare events it holds only the four base fields.
 */
data class KickOffMatchEvent(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
) : MatchEvent()

/**
 * The start of the match; it holds only the base fields, yet teamSide must still be given.
 */
data class MatchEventMatchStart(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
) : MatchEvent()

/**
 * The end of the match, holding only the base fields.
 */
data class MatchEventMatchEnd(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
) : MatchEvent()

/**
 * The start of a period; unlike the other bare events it overrides playerId, which defaults to
 * empty.
 */
data class MatchEventPeriodStart(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
    override val playerId: String = "",
) : MatchEvent()

/** End of a period with its result; isFinal marks the last one. */
data class MatchEventPeriodEnd(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
    val periodName: String = "",
    val primaryPlayer: PlayerName = PlayerName(),
    val secondaryPlayer: PlayerName = PlayerName(),
    val isFinal: Boolean = false,
) : MatchEvent()

/**
 * Marks the penalty shootout with only the base fields; its teamSide has no default.
 */
data class MatchEventPenaltyShootout(
    override val id: String,
    override val teamSide: TeamSide,
    override val minute: Int,
    override val extraMinute: Int? = null,
) : MatchEvent()
