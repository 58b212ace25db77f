/*
 * Turns one team's squad into a flat list of row models for the line-up screen. The list holds an
 * optional coach block, then the starting, substitution, reserve and injured-and-suspended
 * sections, and a closing data-provider row. mapTeam splits the line-up using the shared
 * MatchSquadCommonUIMapper, and each section goes through mapSection. mapSection adds a spacer and
 * a titled header before the player rows built by mapPlayer. Events must already be mapped,
 * because mapPlayer only filters and retypes them for each player. Row ids include the section
 * name, so a player listed in two sections still gets two distinct ids.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match_new.MatchCoach
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockVerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchSquadLineUpUIMapper(
    private val resourceManager: ResourceManager,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val personNameUIMapper: PersonNameUIMapper
) {

    /**
     * hideSubstitutions drops only the substitution section. Its players still stay out of
     * reserve, because reserve excludes anyone with an incident.
     */
    fun mapTeam(
        team: MatchSquadTeamModel,
        hideSubstitutions: Boolean,
        mappedEvents: List<MatchSquadEventUIModel>
    ): List<Any> {
        val uiItems = mutableListOf<Any>()
        team.coach?.let { coach -> uiItems.addAll(mapCoach(coach)) }
        // Every section, including injured and suspended, is built only when lineUp is non-null. A
        // null entry is skipped.
        team.lineUp?.filterNotNull()?.let { players ->
            val starting = players.filter { it.starter }

            // Substituted players are those who have a substitute other than themselves and also a
            // matching substitution event. They are ordered by event minute, so a starter who was
            // replaced appears both here and in the starting section.
            val substitution = matchSquadCommonUIMapper.sortBySubstitution(
                players = players.filter(matchSquadCommonUIMapper::hasIncident),
                events = mappedEvents
            )
            // Reserve keeps only non-starters without an incident, so a bench player who came on
            // is listed under substitutions instead.
            val reserve = players.filter {
                !it.starter && !matchSquadCommonUIMapper.hasIncident(it)
            }
            uiItems.addAll(mapSection(starting, mappedEvents, LineUpSectionType.STARTING))
            if (hideSubstitutions.not()) uiItems.addAll(mapSection(
                substitution,
                mappedEvents,
                LineUpSectionType.SUBSTITUTION
            ))
            uiItems.addAll(mapSection(reserve, mappedEvents, LineUpSectionType.RESERVE))
            // The suspended list is merged only when injured is non-null. distinctBy keeps the
            // first entry for each id, so a player in both lists appears once, taken from injured.
            // No events are passed, so these rows show no event icons.
            team.injured?.let { injured ->
                val injuredAndSuspended =
                    (injured + team.suspended.orEmpty()).filterNotNull().distinctBy { it.id }
                uiItems.addAll(mapSection(
                    injuredAndSuspended,
                    emptyList(),
                    LineUpSectionType.INJURED_AND_SUSPENDED
                ))
            }
        }
        // An empty result skips the provider row, so a team with no coach and no line-up renders
        // nothing. Otherwise the provider row closes the block with a bottom-rounded background.
        return if (uiItems.isEmpty()) {
            emptyList()
        } else {
            uiItems + MatchSquadProviderUIModel(
                id = "match_squad_provider_item_id",
                title = resourceManager.getString(StringResourceIds.match_squad_data_provider),
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
            )
        }
    }

    /**
     * Builds the coach block the same way as a section: a 16 dp spacer, a header and one row with
     * a bottom border. The coach title is reused as the position label.
     */
    private fun mapCoach(coach: MatchCoach): List<Any> {
        return buildList {
            add(
                BlockVerticalSpaceUIModel(
                    backgroundType = BackgroundMainType.FLAT,
                    id = "match_squad_line_up_coach_space_item_id",
                    sizeDp = 16
                )
            )
            add(
                MatchSquadGroupUIModel(
                    id = "match_squad_line_up_coach_group_item_id",
                    title = resourceManager.getString(StringResourceIds.coach)
                )
            )
            add(
                MatchLineUpPlayerUiModel(
                    id = "match_squad_line_up_coach ${coach.id}",
                    tagId = coach.tagId,
                    name = personNameUIMapper.formatPlayerName(
                        coach.playerName,
                        coach.coach
                    ),
                    image = coach.image,
                    playersPosition = resourceManager.getString(StringResourceIds.coach),
                    nationalityFlags = coach.nationalities,
                    isCaptain = false,
                    borderDrawItemType = BorderDrawItemType.BOTTOM,
                    isCoach = true
                )
            )
        }
    }

    /**
     * Each name is embedded in item ids, so renaming a value changes the ids of its rows.
     */
    private enum class LineUpSectionType {
        STARTING,
        RESERVE,
        SUBSTITUTION,
        INJURED_AND_SUSPENDED
    }

    /**
     * The when is exhaustive over the private enum, so a new section type fails to compile until
     * it gets a title.
     */
    private fun sectionTitle(type: LineUpSectionType): String {
        return when (type) {
            LineUpSectionType.STARTING -> resourceManager.getString(StringResourceIds.line_up_starting)
            LineUpSectionType.RESERVE -> resourceManager.getString(StringResourceIds.line_up_reserve)
            LineUpSectionType.SUBSTITUTION -> resourceManager.getString(StringResourceIds.line_up_substitutions)
            LineUpSectionType.INJURED_AND_SUSPENDED -> resourceManager.getString(StringResourceIds.line_up_injured_and_suspended)
        }
    }

    private fun mapSection(
        players: List<MatchSquadPlayer>,
        events: List<MatchSquadEventUIModel>,
        type: LineUpSectionType
    ): List<Any> {
        // An empty section adds nothing, not even its spacer or header.
        if (players.isEmpty()) return emptyList()
        val uiItems = mutableListOf<Any>()
        uiItems += BlockVerticalSpaceUIModel(
            backgroundType = BackgroundMainType.FLAT,
            id = "match_squad_line_up_${type.name}_space_item_id",
            sizeDp = 16
        )
        uiItems += MatchSquadGroupUIModel(
            id = "match_squad_line_up_${type.name}_group_item_id",
            title = sectionTitle(type)
        )
        // Only the last row of a section gets a bottom border. The tooltip pass runs once per
        // section, so each section can show one suspension tooltip. For example, suspended players
        // at indexes 1 and 3 of a section give a tooltip only at index 1.
        uiItems.addAll(players.mapIndexed { index, player ->
            mapPlayer(
                player = player,
                mappedEvents = events,
                isLast = (index == players.lastIndex),
                type = type
            )
        }.mapFirstSuspendedTooltip())
        return uiItems
    }

    // Only the first suspended player of a section shows the suspension tooltip.
    private fun List<MatchLineUpPlayerUiModel>.mapFirstSuspendedTooltip(): List<MatchLineUpPlayerUiModel> {
        var suspendedTooltipShown = false
        return map { player ->
            val showSuspendedTooltip = !suspendedTooltipShown && player.suspended
            if (showSuspendedTooltip) suspendedTooltipShown = true
            player.copy(showSuspendedTooltip = showSuspendedTooltip)
        }
    }

    private fun mapPlayer(
        player: MatchSquadPlayer,
        mappedEvents: List<MatchSquadEventUIModel>,
        isLast: Boolean,
        type: LineUpSectionType
    ): MatchLineUpPlayerUiModel {

        // A substitution event is shown as "out" for the related player and "in" for the other one.
        val events = mappedEvents
            .filter { it.playerId == player.id || it.relatedPlayerId == player.id }
            .map {
                // Only SUBSTITUTION events are retyped; other events pass through unchanged. For
                // an event with playerId A and relatedPlayerId B, A's row shows SUBSTITUTION_IN
                // and B's row shows SUBSTITUTION_OUT.
                if (it.type == MatchSquadEventUIModel.Type.SUBSTITUTION) {
                    it.copy(
                        type = if (it.relatedPlayerId == player.id) {
                            MatchSquadEventUIModel.Type.SUBSTITUTION_OUT
                        } else {
                            MatchSquadEventUIModel.Type.SUBSTITUTION_IN
                        }
                    )
                } else {
                    it
                }
            }
        // changeInfo is filled only in the substitution section. It is the first substitute's
        // formatted name, followed by a space and the jersey number. With no substitutes it is
        // empty.
        val changeInfo = if (type == LineUpSectionType.SUBSTITUTION) {
            player.substitutions.firstOrNull()?.let { substitute ->
                personNameUIMapper.formatPlayerName(
                    substitute.nameFromStat,
                    substitute.nameFromTag
                ) + " ${substitute.jerseyNumber}"
            }.orEmpty()
        } else {
            ""
        }
        return MatchLineUpPlayerUiModel(
            id = "match_squad_line_up_${type.name} ${player.id}",
            tagId = player.tagId,
            name = personNameUIMapper.formatPlayerName(
                player.statPlayer,
                player.tagPlayer
            ),
            image = player.image,
            playerEvents = events,
            playersPosition = matchSquadCommonUIMapper.positionTitle(player.playersPosition),
            nationalityFlags = matchSquadCommonUIMapper.mapNationalities(player.nationality),
            jerseyNumber = player.jerseyNumber,
            injured = player.injured,
            suspended = player.suspended,
            isCaptain = player.isCaptain,
            borderDrawItemType = if (isLast) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
            substitution = changeInfo
        )
    }
}
