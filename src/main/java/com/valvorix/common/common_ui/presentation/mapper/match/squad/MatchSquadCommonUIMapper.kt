/*
 * Holds the mapping helpers shared by the squad mappers: position labels, conversion of match
 * events into squad event models, and nationality flags. It also holds the rules for which players
 * count as substituted and in what order they appear. mapEvents runs first and produces the event
 * models that sortBySubstitution and the line-up mapper later read by player id. The class keeps
 * no state beyond its resource manager, so its methods can be called in any order.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match.PlayerCard
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.CardMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventGoal
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPeriodStart
import com.valvorix.common.common_models.domain.match_new.MatchPlayerEventDomain
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.SquadTeamSide
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchSquadCommonUIMapper(
    private val resourceManager: ResourceManager
) {

    /**
     * A null position, or any position other than the four listed, yields an empty label.
     */
    fun positionTitle(position: PlayersPosition?): String {
        return when (position) {
            PlayersPosition.GOALKEEPER -> resourceManager.getString(StringResourceIds.position_goalkeeper)
            PlayersPosition.DEFENDER -> resourceManager.getString(StringResourceIds.position_defender)
            PlayersPosition.MIDFIELDER -> resourceManager.getString(StringResourceIds.position_midfielder)
            PlayersPosition.FORWARD -> resourceManager.getString(StringResourceIds.position_forward)
            else -> ""
        }
    }

    /**
     * Each event gets a display time built from minute alone and a sort minute that adds the extra
     * minutes. For example, minute 90 with 3 extra minutes gives a time built from "90" and a
     * minute of 93.
     */
    fun mapEvents(matchEvents: List<MatchEvent>): List<MatchSquadEventUIModel> {
        // Event types that are not listed are dropped through mapNotNull. Only the GoalMatchEvent
        // branch sets relatedPlayerId, which the line-up mapper uses to tell the player going off
        // from the one coming on.
        return matchEvents.mapNotNull { event ->
            when (event) {
                is MatchEventGoal -> MatchSquadEventUIModel(
                    id = event.id,
                    playerId = event.playerId,
                    time = resourceManager.getString(
                        StringResourceIds.minute_format,
                        event.minute.toString()
                    ),
                    minute = event.minute + event.extraMinutes,
                    type = if (event.isOwnGoal) MatchSquadEventUIModel.Type.OWN_GOAL else MatchSquadEventUIModel.Type.GOAL
                )

                is MatchEventPeriodStart -> MatchSquadEventUIModel(
                    id = event.id,
                    playerId = event.playerId,
                    time = resourceManager.getString(
                        StringResourceIds.minute_format,
                        event.minute.toString()
                    ),
                    minute = event.minute + (event.extraMinutes ?: 0),
                    type = MatchSquadEventUIModel.Type.INJURY
                )

                is GoalMatchEvent -> MatchSquadEventUIModel(
                    id = event.id,
                    playerId = event.playerId,
                    relatedPlayerId = event.relatedPlayer.id,
                    time = resourceManager.getString(
                        StringResourceIds.minute_format,
                        event.minute.toString()
                    ),
                    type = MatchSquadEventUIModel.Type.SUBSTITUTION,
                    minute = event.minute + (event.extraMinutes ?: 0)
                )

                is CardMatchEvent -> MatchSquadEventUIModel(
                    id = event.id,
                    playerId = event.playerId,
                    time = resourceManager.getString(
                        StringResourceIds.minute_format,
                        event.minute.toString()
                    ),
                    minute = event.minute + (event.extraMinutes ?: 0),
                    type = when (event.card) {
                        // Any other card value throws IllegalArgumentException. This aborts the
                        // whole mapping instead of skipping just that event.
                        PlayerCard.YELLOW -> MatchSquadEventUIModel.Type.YELLOW_CARD
                        PlayerCard.RED -> MatchSquadEventUIModel.Type.RED_CARD
                        PlayerCard.RED_AFTER_YELLOW -> MatchSquadEventUIModel.Type.RED_AFTER_YELLOW
                        else -> throw IllegalArgumentException()
                    }
                )

                else -> null
            }
        }
    }

    /**
     * Keeps only each entry's flag, in input order.
     */
    fun mapNationalities(nationalities: List<MatchPlayerEventDomain>): List<String> {
        return nationalities.map { nationality -> nationality.image }
    }

    // A player counts as substituted when one of his substitutes is another player.
    fun hasIncident(player: MatchSquadPlayer): Boolean {
        // An empty substitutes list, or one that holds only the player himself, counts as no
        // incident.
        return player.substitutions.firstOrNull { it.id != player.id } != null
    }

    /**
     * A null players list yields an empty list.
     */
    fun sortBySubstitution(
        players: List<MatchSquadPlayer>?,
        events: List<MatchSquadEventUIModel>
    ): List<MatchSquadPlayer> {
        // Player id to the minute of his substitution.
        val substitutionOrder = buildMap {
            // Both SUBSTITUTION events and already retyped SUBSTITUTION_OUT events count. When a
            // player has several, the last one in the list wins, because put overwrites the
            // earlier minute.
            events.forEach { event ->
                if (
                    event.type == MatchSquadEventUIModel.Type.SUBSTITUTION ||
                    event.type == MatchSquadEventUIModel.Type.SUBSTITUTION_OUT
                ) {
                    put(event.playerId, event.minute)
                }
            }
        }

        // Players with no substitution event are dropped, so the comparator's fallback of 0 is
        // never used here. sortedWith is stable, so players with the same minute keep their input
        // order.
        return players?.filter { it.id in substitutionOrder.keys }
            ?.sortedWith(
                MatchSquadEventOrderComparator(
                    substitutionOrder
                )
            ).orEmpty()
    }

    fun mapTeamSide(side: TeamSide): SquadTeamSide = when (side) {
        TeamSide.HOME -> SquadTeamSide.HOME
        TeamSide.AWAY -> SquadTeamSide.AWAY
    }
}
