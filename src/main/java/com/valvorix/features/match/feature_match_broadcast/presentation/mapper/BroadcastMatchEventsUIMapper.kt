/*
 * Turns a match's event list into the items of the broadcast feed. mapEvents walks the events in
 * order, converts each one through toUiModel to a UI model or null, and keeps the non-null ones,
 * with one extra rule for penalty shootouts. The typed toModel helpers build titles from the
 * minute and a string resource, and pick the team name from the event side. They also choose
 * display names with fallbacks from one player to another, while fixed wording comes from the
 * resource manager.
 */
package com.valvorix.features.match.feature_match_broadcast.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.InjuryMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.KickOffMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.common.common_models.domain.match.match_events.MatchEventMatchEnd
import com.valvorix.common.common_models.domain.match.match_events.MatchEventMatchStart
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodEnd
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPenaltyShootout
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBroadcastMatchEventUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class BroadcastMatchEventsUIMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * The result keeps the order of data.events; events that are filtered out or not handled are
     * skipped, and an empty event list gives an empty list.
     */
    fun mapEvents(data: MatchEventsData): List<ListItem> {
        val result = mutableListOf<ListItem>()
        data.events.forEach { event ->
            val eventModel = event.toUiModel(data = data)
            if (event is MatchEventPenaltyShootout) {
                // A penalty shootout is shown only if no period end has been added yet
                val hasPeriodEnd =
                    result.any { it is MatchBroadcastMatchEventUIModel.PeriodEnd }
                // Only items already added count, so order decides the outcome: for [PeriodEnd,
                // PenaltyShootout] the shootout is dropped, but for [PenaltyShootout, PeriodEnd]
                // both are kept.
                if (eventModel != null && !hasPeriodEnd) {
                    result.add(eventModel)
                }
            } else {
                eventModel?.let {
                    result.add(it)
                }
            }
        }
        return result
    }

    /**
     * Returns null for ELSE cards and for any MatchEvent type not listed here, and mapEvents
     * treats null as skip.
     */
    private fun MatchEvent.toUiModel(data: MatchEventsData): MatchBroadcastMatchEventUIModel? {
        return when (this) {
            is GoalMatchEvent -> this.toModel(data = data)

            is MatchEventGoal -> this.toModel(data = data)

            is CardMatchEvent -> if (this.card == PlayerCard.ELSE) null else this.toModel(data = data)

            is MatchEventPeriodEnd -> this.toModel(data = data)

            is InjuryMatchEvent -> MatchBroadcastMatchEventUIModel.Simple(
                id = this.id,
                title = resourceManager.getString(StringResourceIds.injuryTitle),
                iconRes = DrawableIds.matchEventIcon
            )

            is KickOffMatchEvent -> MatchBroadcastMatchEventUIModel.Simple(
                id = this.id,
                title = resourceManager.getString(StringResourceIds.kickOffTitle),
                iconRes = DrawableIds.matchEventIcon
            )

            is MatchEventMatchEnd -> MatchBroadcastMatchEventUIModel.Simple(
                id = this.id,
                title = resourceManager.getString(StringResourceIds.matchEndTitle),
                iconRes = DrawableIds.matchEventIcon
            )

            is MatchEventMatchStart -> MatchBroadcastMatchEventUIModel.Simple(
                id = this.id,
                title = resourceManager.getString(StringResourceIds.matchStartTitle),
                iconRes = DrawableIds.matchEventIcon
            )

            is MatchEventPenaltyShootout -> MatchBroadcastMatchEventUIModel.Simple(
                id = this.id,
                title = resourceManager.getString(StringResourceIds.penaltyShootoutTitle),
                iconRes = DrawableIds.penaltyShootoutIcon
            )

            else -> null
        }
    }

    /**
     * The title is the formatted minute, a space and the goal event string. Each scorer's name
     * falls back to the matching assist through getPlayerName, and the scores are copied from
     * firstGoal and secondGoal.
     */
    private fun GoalMatchEvent.toModel(data: MatchEventsData): MatchBroadcastMatchEventUIModel {
        val eventTitle = this.minute.formatMinute(
            addedMinute = this.addedMinute
        ) + " " + resourceManager.getString(StringResourceIds.goalEventTitle)

        // This when over TeamSide has no else branch, so adding a side value stops compilation
        // until it is handled here and in the other toModel helpers.
        val teamName = when (this.side) {
            TeamSide.AWAY -> data.awayTeamName
            TeamSide.HOME -> data.homeTeamName
        }

        val notePlayer1 = this.firstGoal.scorer.getPlayerName(
            supposedNonEmptyName = this.firstGoal.assist
        )

        val notePlayer2 = this.secondGoal.scorer.getPlayerName(
            supposedNonEmptyName = this.secondGoal.assist
        )

        return MatchBroadcastMatchEventUIModel.Goal(
            id = this.id,
            title = eventTitle,
            scorePlayer1 = this.firstGoal.score,
            notePlayer1 = notePlayer1,
            scorePlayer2 = this.secondGoal.score,
            notePlayer2 = notePlayer2,
            teamName = teamName
        )
    }

    /**
     * Unlike the two-scorer goal, the title uses goalTitle upper-cased, and the second note is a
     * bracketed short name built by buildPlayerNote from the full names rather than by
     * getPlayerName.
     */
    private fun MatchEventGoal.toModel(data: MatchEventsData): MatchBroadcastMatchEventUIModel {
        val title = this.minute.formatMinute(addedMinute = this.addedMinute) + " " +
                resourceManager.getString(StringResourceIds.goalTitle).uppercase()
        val notePlayer1 = this.scorer.getPlayerName(supposedNonEmptyName = this.assist)
        val notePlayer2 = this.scorerFullName.buildPlayerNote(
            otherPlayerFullName = this.assistFullName
        )
        return MatchBroadcastMatchEventUIModel.GoalDetails(
            id = this.id,
            title = title,
            score = this.scoreText,
            playerName = notePlayer1,
            scorerFullName = notePlayer2,
            currentYearInBrackets = "(" + resourceManager.getString(StringResourceIds.goalDetailsNote) + ")",
            isOwnGoal = this.isOwnGoal,
            isPenalty = this.isPenalty,
            teamName = when (this.side) {
                TeamSide.HOME -> data.homeTeamName
                TeamSide.AWAY -> data.awayTeamName
            }
        )
    }

    /**
     * Title is evaluated before card, so for PlayerCard.ELSE the empty title is built and then the
     * card mapping throws; toUiModel drops ELSE cards before calling this.
     */
    private fun CardMatchEvent.toModel(data: MatchEventsData): MatchBroadcastMatchEventUIModel {
        return MatchBroadcastMatchEventUIModel.Card(
            id = this.id,
            title = this.buildTitle(),
            notePlayer = this.player.getPlayerName(
                supposedNonEmptyName = this.secondaryPlayer
            ),
            substitutionReason = this.note,
            teamName = when (this.side) {
                TeamSide.HOME -> data.homeTeamName
                TeamSide.AWAY -> data.awayTeamName
            },
            card = when (this.card) {
                PlayerCard.YELLOW -> MatchBroadcastMatchEventUIModel.Card.Type.YELLOW
                PlayerCard.RED -> MatchBroadcastMatchEventUIModel.Card.Type.RED
                PlayerCard.RED_AFTER_YELLOW -> MatchBroadcastMatchEventUIModel.Card.Type.RED_AFTER_YELLOW
                else -> throw IllegalArgumentException()
            }
        )
    }

    /**
     * The period name goes into the result field and isFinal is copied as is; the player note uses
     * the same primary-then-secondary fallback as cards.
     */
    private fun MatchEventPeriodEnd.toModel(data: MatchEventsData): MatchBroadcastMatchEventUIModel {
        return MatchBroadcastMatchEventUIModel.PeriodEnd(
            id = this.id,
            title = resourceManager.getString(StringResourceIds.periodEndTitle),
            notePlayer = this.primaryPlayer.getPlayerName(
                supposedNonEmptyName = this.secondaryPlayer
            ),
            result = this.periodName,
            teamName = when (this.side) {
                TeamSide.HOME -> data.homeTeamName
                TeamSide.AWAY -> data.awayTeamName
            },
            isFinalPeriod = this.isFinal
        )
    }

    /**
     * YELLOW, RED and RED_AFTER_YELLOW share the minute prefix and differ only in the card string
     * appended after the space.
     */
    private fun CardMatchEvent.buildTitle(): String {
        return when (this.card) {
            PlayerCard.YELLOW ->
                this.minute.formatMinute(addedMinute = this.addedMinute) + " " +
                        resourceManager.getString(StringResourceIds.yellowCardTitle)

            PlayerCard.RED ->
                this.minute.formatMinute(addedMinute = this.addedMinute) + " " +
                        resourceManager.getString(StringResourceIds.redCardTitle)

            PlayerCard.RED_AFTER_YELLOW ->
                this.minute.formatMinute(addedMinute = this.addedMinute) + " " +
                        resourceManager.getString(StringResourceIds.redAfterYellowCardTitle)

            PlayerCard.ELSE ->
                ""

        }
    }

    /**
     * A null, zero or negative addedMinute uses the plain minute string with the Int minute.
     * Otherwise both are joined into one text argument, for example minute 90 and addedMinute 3
     * pass "90 +3" to minuteWithAddedTime.
     */
    private fun Int.formatMinute(addedMinute: Int?): String {
        return if (addedMinute == null || addedMinute <= 0) {
            resourceManager.getString(StringResourceIds.minute, this)
        } else {
            resourceManager.getString(StringResourceIds.minuteWithAddedTime, "$this +$addedMinute")
        }
    }

    /**
     * Last names win over nicknames across both players: for this = (lastName "", nickname "Neo")
     * and other = (lastName "Lane"), the note uses "Lane". When no name is found the note is an
     * empty string, not empty brackets.
     */
    private fun PlayerName.buildPlayerNote(otherPlayerFullName: PlayerName): String {
        val playerName = if (this.lastName.isNotEmpty()) {
            this.lastName
        } else if (otherPlayerFullName.lastName.isNotEmpty()) {
            otherPlayerFullName.lastName
        } else if (this.nickname.isNotEmpty()) {
            this.nickname
        } else if (otherPlayerFullName.nickname.isNotEmpty()) {
            otherPlayerFullName.nickname
        } else {
            ""
        }
        return if (playerName.isNotEmpty()) {
            "(" + resourceManager.getString(StringResourceIds.playerNote, playerName) + ")"
        } else {
            ""
        }
    }

    /**
     * A full name needs both parts: firstName "Ana" with an empty lastName falls through to this
     * player's nickname, then the other player's full name, then that player's nickname, and
     * finally an empty string.
     */
    private fun PlayerName.getPlayerName(supposedNonEmptyName: PlayerName): String = if (
        this.firstName.isNotEmpty() && this.lastName.isNotEmpty()
    ) {
        this.firstName + " " + this.lastName
    } else if (this.nickname.isNotEmpty()) {
        this.nickname
    } else if (supposedNonEmptyName.firstName.isNotEmpty() && supposedNonEmptyName.lastName.isNotEmpty()) {
        supposedNonEmptyName.firstName + " " + supposedNonEmptyName.lastName
    } else if (supposedNonEmptyName.nickname.isNotEmpty()) {
        supposedNonEmptyName.nickname
    } else {
        ""
    }
}
