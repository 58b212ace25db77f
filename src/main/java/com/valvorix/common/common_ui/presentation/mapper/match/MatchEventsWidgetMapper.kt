/*
 * Turns match event data into one list item for the match events widget: a row for each event that
 * can be shown, plus an optional detailed card for one selected event. buildWidget first resolves
 * the selected event through findSelectedModel and toDetailedModel. It then builds the rows with
 * toUiModels, passing the detailed card's id so that only that row is marked selected. Row order
 * comes from two reversals: toUiModels always reverses the event list, and buildWidget reverses it
 * back when isReversed is set. The formatting helpers turn minutes, player names and card kinds
 * into localized strings through ResourceManager, and the class keeps no state besides it.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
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
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPenaltyShootout
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodEnd
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodStart
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPlayer
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventDetailedUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchEventsWidgetUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchEventsWidgetMapper(
    private val resourceManager: ResourceManager
) {

    /**
     * Returns null only when matchEvents is null; an empty event list still yields a widget with
     * no rows and no selected event. An empty selectedMatchEventId makes findSelectedModel pick
     * the event that is shown as the top row.
     */
    fun buildWidget(
        matchEvents: MatchEventsData?,
        selectedMatchEventId: String
    ): ListItem? {
        return matchEvents?.let { eventsData ->
            val selectedModelDetailed = findSelectedModel(
                eventsData = eventsData,
                matchEventSelectedId = selectedMatchEventId
            )
            // The row to mark comes from the detailed card, not from selectedMatchEventId, so it
            // depends on toDetailedModel. For example, a kick-off id finds its event, but
            // toDetailedModel returns null for it, so the empty id is passed on instead.
            val eventItems = toUiModels(
                events = eventsData.events,
                selectedId = selectedModelDetailed?.id.orEmpty()
            ).let { list ->
                if (eventsData.isReversed) {
                    list.reversed()
                } else {
                    list
                }
            }
            // The id is a fixed constant and startScrollPosition is always 0, so every call yields
            // a widget with the same id and the same start position.
            MatchEventsWidgetUIModel(
                id = matchEventsWidgetUIModelId,
                homeTeamIcon = eventsData.homeTeamLogoUrl,
                awayTeamIcon = eventsData.awayTeamLogoUrl,
                homeTeamTagId = eventsData.homeTeamId,
                awayTeamTagId = eventsData.awayTeamId,
                allEvents = eventItems,
                selectedEvent = selectedModelDetailed,
                startScrollPosition = 0
            )
        }
    }

    private fun findSelectedModel(eventsData: MatchEventsData, matchEventSelectedId: String): MatchEventDetailedUIModel? {
        // An empty id falls back to the event that ends up as the top row: last() when the rows
        // are reversed, first() when they are not. With no events the id stays empty and no
        // detailed card is shown.
        val selectedId = matchEventSelectedId.ifEmpty {
            if (eventsData.isReversed) {
                eventsData.events.firstOrNull()?.id.orEmpty()
            } else {
                eventsData.events.lastOrNull()?.id.orEmpty()
            }
        }
        // An id that matches no event in this data gives no detailed card; there is no fallback to
        // another event.
        val selectedEvent = eventsData.events.find { it.id == selectedId } ?: return null
        // toDetailedModel can still return null, for kick-off, injury, period-start and
        // penalty-shootout events and for cards of kind ELSE.
        return toDetailedModel(event = selectedEvent, eventsData = eventsData)
    }

    /**
     * Builds one row per event and drops period-start events, period-end events and cards of kind
     * ELSE. It then reverses the result, so the last input event becomes the first row.
     */
    private fun toUiModels(events: List<MatchEvent>, selectedId: String): List<MatchEventUIModel> {
        return events.mapNotNull { event ->
            when (event) {
                is GoalMatchEvent -> {
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = event.teamSide == TeamSide.HOME,
                        time = formatMinute(minute = event.minute, extra = event.extraMinute),
                        isSelected = id == selectedId,
                        type = MatchEventUIModel.Type.SUBSTITUTION
                    )
                }

                is MatchEventGoal -> {
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = event.teamSide == TeamSide.HOME,
                        time = formatMinute(minute = event.minute, extra = event.extraMinute),
                        isSelected = id == selectedId,
                        type = event.getEventType()
                    )
                }

                is KickOffMatchEvent -> {
                    // Kick-off and injury rows carry no minute and no team side; instead they show
                    // a localized title, with types BREAK and EXTRA_TIME.
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = null,
                        time = "",
                        isSelected = id == selectedId,
                        title = resourceManager.getString(R.string.common_ko),
                        type = MatchEventUIModel.Type.BREAK
                    )
                }

                is MatchEventPeriodStart -> null

                is MatchEventPeriodEnd -> null

                is CardMatchEvent -> {
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = event.teamSide == TeamSide.HOME,
                        time = formatMinute(minute = event.minute, extra = event.extraMinute),
                        isSelected = id == selectedId,
                        type = when (event.card) {
                            PlayerCard.YELLOW -> MatchEventUIModel.Type.YELLOW_CARD
                            PlayerCard.RED -> MatchEventUIModel.Type.RED_CARD
                            PlayerCard.RED_AFTER_YELLOW -> MatchEventUIModel.Type.RED_AFTER_YELLOW
                            // return@mapNotNull leaves only this event's lambda, so an ELSE card
                            // yields no row while the rest of the list is still mapped.
                            PlayerCard.ELSE -> return@mapNotNull null
                        }
                    )
                }

                is InjuryMatchEvent -> {
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = null,
                        time = "",
                        isSelected = id == selectedId,
                        title = resourceManager.getString(R.string.common_extra_time),
                        type = MatchEventUIModel.Type.EXTRA_TIME
                    )
                }

                is MatchEventPenaltyShootout -> {
                    // Penalty-shootout, match-end and match-start rows have no minute, no team
                    // side and no title, only their type.
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = null,
                        time = "",
                        isSelected = id == selectedId,
                        type = MatchEventUIModel.Type.PENALTY_SHOOTOUT
                    )
                }

                is MatchEventMatchEnd -> {
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = null,
                        time = "",
                        isSelected = id == selectedId,
                        type = MatchEventUIModel.Type.MATCH_END
                    )
                }

                is MatchEventMatchStart -> {
                    val id = event.id
                    MatchEventUIModel(
                        id = id,
                        isHomeTeam = null,
                        time = "",
                        isSelected = id == selectedId,
                        type = MatchEventUIModel.Type.MATCH_START
                    )
                }
            }
        }.reversed()
    }

    /**
     * Copies the event player's three name fields into a PlayerName for formatPlayerName.
     */
    private fun MatchEventPlayer.toPlayerName() = PlayerName(firstName = firstName, lastName = lastName, name = name)

    /**
     * Own goal is checked before penalty, so an event with both flags set shows as OWN_GOAL.
     */
    private fun MatchEventGoal.getEventType(): MatchEventUIModel.Type {
        return when {
            this.isOwnGoal -> {
                MatchEventUIModel.Type.OWN_GOAL
            }

            this.isPenalty -> {
                MatchEventUIModel.Type.PENALTY_GOAL
            }

            else -> {
                MatchEventUIModel.Type.GOAL
            }
        }
    }

    /**
     * Titles join the localized minute and an uppercased label with one space, and use only
     * event.minute, so extra minutes shown in the row do not appear. Team names come from
     * eventsData by team side.
     */
    private fun toDetailedModel(event: MatchEvent, eventsData: MatchEventsData): MatchEventDetailedUIModel? {
        return when (event) {
            is GoalMatchEvent -> {
                MatchEventDetailedUIModel.Substitution(
                    id = event.id,
                    title = buildString {
                        append(resourceManager.getString(R.string.common_minute_placeholder, event.minute))
                        append(" ")
                        append(resourceManager.getString(R.string.common_substitution).uppercase())
                    },
                    playerNameIn = formatPlayerName(event.playerIn.toPlayerName(), PlayerName(name = event.playerIn.alternativeName)),
                    playerNameOut = formatPlayerName(event.playerOut.toPlayerName(), PlayerName(name = event.playerOut.alternativeName)),
                    teamName = when (event.teamSide) {
                        TeamSide.HOME -> eventsData.homeTeamName
                        TeamSide.AWAY -> eventsData.awayTeamName
                    }
                )
            }

            is MatchEventGoal -> {
                val title = buildString {
                    append(resourceManager.getString(R.string.common_minute_placeholder, event.minute))
                    append(" ")
                    append(resourceManager.getString(R.string.common_goal_team).uppercase())
                }
                MatchEventDetailedUIModel.Goal(
                    id = event.id,
                    title = title,
                    scoreInfo = formatPlayerName(event.scorer, PlayerName(name = event.scorerFullName.nickname)),
                    assistInfo = formatPlayerNote(event.assist, PlayerName(name = event.assistFullName.nickname)),
                    isOwnGoalDescription = "(${resourceManager.getString(R.string.common_own_goal)})",
                    isOwnGoal = event.isOwnGoal,
                    teamName = when (event.teamSide) {
                        TeamSide.HOME -> eventsData.homeTeamName
                        TeamSide.AWAY -> eventsData.awayTeamName
                    }
                )
            }

            is CardMatchEvent -> {
                MatchEventDetailedUIModel.Card(
                    id = event.id,
                    time = buildCardTitle(event),
                    playerName = formatPlayerName(event.player, PlayerName(name = event.secondaryPlayer.nickname)),
                    teamName = when (event.teamSide) {
                        TeamSide.HOME -> eventsData.homeTeamName
                        TeamSide.AWAY -> eventsData.awayTeamName
                    },
                    type = when (event.card) {
                        PlayerCard.YELLOW -> MatchEventDetailedUIModel.Card.Type.YELLOW
                        PlayerCard.RED -> MatchEventDetailedUIModel.Card.Type.RED
                        PlayerCard.RED_AFTER_YELLOW -> MatchEventDetailedUIModel.Card.Type.RED_AFTER_YELLOW
                        else -> return null
                    }
                )
            }

            is MatchEventPeriodEnd -> {
                // Period end gets a detailed card but no row in toUiModels, so selecting it shows
                // the card with no row marked.
                MatchEventDetailedUIModel.InfoEvent(
                    id = event.id,
                    time = "",
                    title = resourceManager.getString(R.string.match_period_end)
                )
            }

            is MatchEventMatchEnd -> {
                MatchEventDetailedUIModel.EndEvent(
                    id = event.id,
                    time = "",
                    title = resourceManager.getString(R.string.match_event_end)
                )
            }

            is MatchEventMatchStart -> {
                MatchEventDetailedUIModel.StartEvent(
                    id = event.id,
                    time = resourceManager.getString(R.string.common_minute_placeholder, 0),
                    title = resourceManager.getString(R.string.match_event_start)
                )
            }

            else -> null
        }
    }

    /**
     * Tries, in order: A's first and last name joined by a space, A's name, then the same two for
     * B, and otherwise an empty string. A first name without a last name is skipped: firstName "X"
     * with an empty lastName and name "XY" gives "XY", and if that name is empty too, B is tried.
     */
    private fun formatPlayerName(playerA: PlayerName, playerB: PlayerName): String {
        return when {
            playerA.firstName.isNotEmpty() && playerA.lastName.isNotEmpty() -> "${playerA.firstName} ${playerA.lastName}"
            playerA.name.isNotEmpty() -> playerA.name
            playerB.firstName.isNotEmpty() && playerB.lastName.isNotEmpty() -> "${playerB.firstName} ${playerB.lastName}"
            playerB.name.isNotEmpty() -> playerB.name
            else -> ""
        }
    }

    /**
     * Prefers last names over full names, in this order: A's last name, B's last name, A's name,
     * B's name. The result is the localized assist text with that name, wrapped in parentheses;
     * with no name at all it returns an empty string with no parentheses.
     */
    private fun formatPlayerNote(playerA: PlayerName, playerB: PlayerName): String {
        val name = when {
            playerA.lastName.isNotEmpty() -> playerA.lastName
            playerB.lastName.isNotEmpty() -> playerB.lastName
            playerA.name.isNotEmpty() -> playerA.name
            playerB.name.isNotEmpty() -> playerB.name
            else -> return ""
        }
        return resourceManager.getString(R.string.common_assist, name).let {
            "($it)"
        }
    }

    /**
     * Extra minutes count only when they are positive. Minute 90 with extra 3 passes the text "90
     * +3" to the extra-time placeholder, while an extra of null or 0 gives the plain placeholder
     * with 90.
     */
    private fun formatMinute(minute: Int, extra: Int?): String {
        return if (extra != null && extra > 0) {
            resourceManager.getString(R.string.common_minute_extra_placeholder, "$minute +$extra")
        } else {
            resourceManager.getString(R.string.common_minute_placeholder, minute)
        }
    }

    /**
     * Returns an empty string for cards of kind ELSE. Otherwise it joins the minute and the card
     * label with a space, and uppercases the whole result, minute text included.
     */
    private fun buildCardTitle(event: CardMatchEvent): String {
        val endCardTitle = when (event.card) {
            PlayerCard.YELLOW -> R.string.common_yellow_card
            PlayerCard.RED -> R.string.common_red_card
            PlayerCard.RED_AFTER_YELLOW -> R.string.common_red_card_after_yellow_card
            PlayerCard.ELSE -> null
        } ?: return ""
        return buildString {
            append(resourceManager.getString(R.string.common_minute_placeholder, event.minute))
            append(" ")
            append(resourceManager.getString(endCardTitle))
        }.uppercase()
    }

    private companion object {
        /**
         * One fixed id for the widget item, shared by every widget this mapper builds.
         */
        const val matchEventsWidgetUIModelId = "match_events_widget_item_id"
    }

}
