/*
 * Turns a match's squad data into UI models for a field-and-lineup screen: a pitch formation, plus
 * a flat, mixed-type list of collapsible substitution, reserve and injury groups that always ends
 * with a provider footer. mapFormations places only starters that have coordinates, and adds each
 * one's goals, cards and replaced-by-substitution flag from the already mapped events. mapLineUp
 * and mapInjuries call the private group builders. Each builder returns nothing when its teams
 * have no players in that category, a single collapsed header when its group type is not the
 * expanded one, and otherwise an expanded header followed by a header and rows for each team.
 * Every row comes from createPlayerItem, which prefixes its id with the group name so that ids
 * stay distinct across groups.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_models.domain.match_new.MatchTeams
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.BlockVerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchFormationPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.SquadTeamSide
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Keeps no state between calls. resourceManager supplies the localized titles and the name
 * fallback. matchSquadCommonUIMapper decides which bench players count as substitutes, orders
 * them, and maps nationalities and positions. personNameUIMapper formats the names on list rows,
 * while pitch names use getDisplayName instead.
 */
class MatchSquadFieldUIMapper(
    private val resourceManager: ResourceManager,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper,
    private val personNameUIMapper: PersonNameUIMapper,
) {

    /**
     * Returns null, rather than a half-filled pitch, when either team's lineUp is null or either
     * side ends up with no placeable starter. In players, all home entries come before all away
     * entries. isNewSquad only controls whether startingInPrevMatch is filled.
     */
    fun mapFormations(
        mappedEvents: List<MatchSquadEventUIModel>,
        homeTeam: MatchSquadTeamModel,
        awayTeam: MatchSquadTeamModel,
        isNewSquad: Boolean
    ): MatchSquadFormationUIModel? {
        // Null entries inside the list are dropped here. A null list for either team ends the
        // whole mapping with null.
        val homeLineUp = homeTeam.lineUp?.filterNotNull() ?: return null
        val awayLineUp = awayTeam.lineUp?.filterNotNull() ?: return null
        
        // Only starters are placed on the pitch.
        val homePlayers = homeLineUp
            .filter { it.starter }
            .mapNotNull { player ->
                mapFormationPlayer(player, mappedEvents, isHomeTeam = true, isNewSquad)
            }
        
        val awayPlayers = awayLineUp
            .filter { it.starter }
            .mapNotNull { player ->
                mapFormationPlayer(player, mappedEvents, isHomeTeam = false, isNewSquad)
            }
        
        // For example, if home has 11 starters but none has coordinates, homePlayers is empty and
        // the result is null, even though the away side is complete.
        if (homePlayers.isEmpty() || awayPlayers.isEmpty()) return null
        
        // The id is a constant because the screen has at most one formation item.
        return MatchSquadFormationUIModel(
            id = "match_squad_formations_item_id",
            homeLogo = homeTeam.logo,
            awayLogo = awayTeam.logo,
            homeFormation = homeTeam.formationName,
            awayFormation = awayTeam.formationName,
            players = homePlayers + awayPlayers
        )
    }
    
    /**
     * Group order is fixed: substitutions, then reserve, then injuries. A 16-unit spacer with its
     * own id goes before each non-empty group, and the provider footer is always added last. So
     * the result is never empty: with no groups it holds just the footer.
     */
    fun mapLineUp(
        teams: MatchTeams,
        expandedGroupType: MatchSquadGroupType,
        mappedEvents: List<MatchSquadEventUIModel>
    ): List<Any> {
        // The element type is Any because spacers, group headers, player rows and the footer are
        // different model classes.
        val finalList = mutableListOf<Any>()
        
        // Each builder reads the same expandedGroupType, and no two builders check for the same
        // value. So at most one group renders expanded, and the others show as collapsed headers.
        val substitutionsGroup = buildSubstitutionsGroup(teams, expandedGroupType, mappedEvents)
        val reserveGroup = buildReserveGroup(teams, expandedGroupType)
        val injuriesGroup = buildInjuriesGroup(teams, expandedGroupType)
        
        if (substitutionsGroup.isNotEmpty()) {
            finalList.add(BlockVerticalSpaceUIModel(BackgroundMainType.FLAT, "match_squad_field_substitutions_space_item_id", 16))
            finalList.addAll(substitutionsGroup)
        }
        if (reserveGroup.isNotEmpty()) {
            finalList.add(BlockVerticalSpaceUIModel(BackgroundMainType.FLAT, "match_squad_field_reserve_space_item_id", 16))
            finalList.addAll(reserveGroup)
        }
        if (injuriesGroup.isNotEmpty()) {
            finalList.add(BlockVerticalSpaceUIModel(BackgroundMainType.FLAT, "match_squad_field_injuries_space_item_id", 16))
            finalList.addAll(injuriesGroup)
        }
        
        // The footer uses BOTTOM_ROUNDED because it is always the last item, closing the block.
        finalList.add(
            MatchSquadProviderUIModel(
                id = "match_squad_provider_item_id",
                title = resourceManager.getString(StringResourceIds.STRING_ID_SQUAD_PROVIDER),
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
            )
        )
        
        return finalList
    }
    
    /**
     * Same layout as mapLineUp, limited to the injuries group. The spacer id matches the one
     * mapLineUp uses for that group, so the item keeps its identity on either screen.
     */
    fun mapInjuries(
        teams: MatchTeams,
        expandedGroupType: MatchSquadGroupType
    ): List<Any> {
        val finalList = mutableListOf<Any>()
        
        val injuriesGroup = buildInjuriesGroup(teams, expandedGroupType)
        
        if (injuriesGroup.isNotEmpty()) {
            finalList.add(BlockVerticalSpaceUIModel(BackgroundMainType.FLAT, "match_squad_field_injuries_space_item_id", 16))
            finalList.addAll(injuriesGroup)
        }
        
        finalList.add(
            MatchSquadProviderUIModel(
                id = "match_squad_provider_item_id",
                title = resourceManager.getString(StringResourceIds.STRING_ID_SQUAD_PROVIDER),
                backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
            )
        )
        
        return finalList
    }
    
    /**
     * A player without coordinates, or with a null x or y, gives null here, so mapFormations drops
     * that player through mapNotNull.
     */
    private fun mapFormationPlayer(
        player: MatchSquadPlayer,
        events: List<MatchSquadEventUIModel>,
        isHomeTeam: Boolean,
        isNewSquad: Boolean
    ): MatchFormationPlayerUIModel? {
        val x = player.coordinates?.x ?: return null
        val y = player.coordinates?.y ?: return null
        
        // The goal list counts own goals too, so an OWN_GOAL credited to this playerId appears
        // among the player's goals on the pitch.
        val playerEvents = events.filter { it.playerId == player.id }
        val goalEvents = playerEvents.filter {
            it.type == MatchSquadEventUIModel.Type.GOAL ||
            it.type == MatchSquadEventUIModel.Type.OWN_GOAL
        }
        // This scans all events, not playerEvents, because the match is on relatedPlayerId rather
        // than playerId. It is true when any SUBSTITUTION names this player as the replaced one.
        val isSubstituted = events.any { 
            it.type == MatchSquadEventUIModel.Type.SUBSTITUTION && 
            it.relatedPlayerId == player.id 
        }
        val cardEvents = filterCardEvents(playerEvents)
        val playerNameFromStat = getDisplayName(player)
        
        // For a new squad startingInPrevMatch is null rather than false. Otherwise it copies
        // startedPrevMatch as is.
        val isSubstituteField = if (isNewSquad) {
            null
        } else {
            player.startedPrevMatch
        }
        
        return MatchFormationPlayerUIModel(
            id = player.id,
            tagId = player.tagId,
            name = playerNameFromStat,
            playerNumber = player.jerseyNumber,
            playerX = x,
            playerY = y,
            hasBeenChanged = isSubstituted,
            goalEvents = goalEvents,
            cardEvents = cardEvents,
            isHomeTeam = isHomeTeam,
            startingInPrevMatch = isSubstituteField,
            isCaptain = player.isCaptain
        )
    }
    
    /**
     * Keeps only the three card kinds, in their original order. Goals, substitutions and any other
     * types are dropped.
     */
    private fun filterCardEvents(events: List<MatchSquadEventUIModel>): List<MatchSquadEventUIModel> {
        return events.filter {
            it.type == MatchSquadEventUIModel.Type.RED_CARD ||
            it.type == MatchSquadEventUIModel.Type.YELLOW_CARD ||
            it.type == MatchSquadEventUIModel.Type.RED_AFTER_YELLOW
        }
    }
    
    /**
     * Tries the stat last name, then the tag last name, then a localized fallback. For example, a
     * stat lastName of "" and a tag lastName of "Silva" give "Silva", and both empty give the
     * fallback string. List rows use personNameUIMapper instead, so the same player can be named
     * differently on the pitch and in the list.
     */
    private fun getDisplayName(player: MatchSquadPlayer): String {
        return player.statPlayer.lastName.ifEmpty {
            player.tagPlayer.lastName
        }.ifEmpty { resourceManager.getString(StringResourceIds.STRING_ID_PLAYER_NAME_FALLBACK) }
    }
    
    /**
     * For each team, injured and suspended are merged, with a null list treated as empty, null
     * entries removed, and duplicates removed by id. distinctBy keeps the first occurrence, so the
     * injured entry wins. For example, injured [A, B] plus suspended [B, C] gives [A, B, C], where
     * B is the object from the injured list.
     */
    private fun buildInjuriesGroup(
        teams: MatchTeams,
        expandedGroupType: MatchSquadGroupType
    ): List<Any> {
        val homeInjuredPlayers = ((teams.home.injured ?: emptyList()) + (teams.home.suspended ?: emptyList())).filterNotNull().distinctBy { it.id }
        val awayInjuredPlayers = ((teams.away.injured ?: emptyList()) + (teams.away.suspended ?: emptyList())).filterNotNull().distinctBy { it.id }
        
        // Returning empty, rather than a header, makes the callers skip both the spacer and the
        // group.
        if (homeInjuredPlayers.isEmpty() && awayInjuredPlayers.isEmpty()) return emptyList()
        
        val injuriesGroups = mutableListOf<Any>()
        // Only the first suspended player across both teams shows the tooltip
        var isSuspendedTooltipShowed = false
        
        // In the collapsed state the group is a single SINGLE-bordered header. That header carries
        // the group type it stands for in expandedGroupType; the expanded header does not.
        if (expandedGroupType != MatchSquadGroupType.INJURIES_AND_SUSPENSIONS) {
            injuriesGroups.add(
                MatchSquadGroupUIModel(
                    id = "match_squad_line_up_injuries_header_group_item_id",
                    title = resourceManager.getString(StringResourceIds.STRING_ID_INJURIES_AND_SUSPENSIONS),
                    isMainHeader = true,
                    isExpanded = false,
                    borderDrawItemType = BorderDrawItemType.SINGLE,
                    expandedGroupType = MatchSquadGroupType.INJURIES_AND_SUSPENSIONS
                )
            )
            return injuriesGroups
        } else {
            // The tooltip flag is shared and home is mapped before away, so the first suspended
            // player found across both teams gets the tooltip. For example, home [A injured, B
            // suspended] and away [C suspended] give B true and C false. The last home row gets a
            // BOTTOM border only when away is empty. Otherwise the last away row closes the group.
            val homeInjuriesPlayersList = homeInjuredPlayers.mapIndexed { index, player ->
                val isSuspended = !isSuspendedTooltipShowed && player.suspended == true
                if (isSuspended) isSuspendedTooltipShowed = true
                createPlayerItem(
                    prefix = "match_squad_field_injuries",
                    player = player,
                    events = emptyList(),
                    borderDrawItemType = if (index == homeInjuredPlayers.lastIndex && awayInjuredPlayers.isEmpty()) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    isSubstituteField = false
                ).copy(
                    showSuspendedTooltip = isSuspended
                )
            }.distinctBy { it.id }
            
            val awayInjuriesPlayersList = awayInjuredPlayers.mapIndexed { index, player ->
                val isSuspended = !isSuspendedTooltipShowed && player.suspended == true
                if (isSuspended) isSuspendedTooltipShowed = true
                createPlayerItem(
                    prefix = "match_squad_field_injuries",
                    player = player,
                    events = emptyList(),
                    borderDrawItemType = if (index == awayInjuredPlayers.lastIndex) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    isSubstituteField = false
                ).copy(
                    showSuspendedTooltip = isSuspended
                )
            }.distinctBy { it.id }
            
            // Because of the early return above, at least one team list is non-empty here, so the
            // expanded header is always added in this branch.
            if (awayInjuriesPlayersList.isNotEmpty() || homeInjuriesPlayersList.isNotEmpty()) {
                injuriesGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_injuries_header_group_item_id",
                        title = resourceManager.getString(StringResourceIds.STRING_ID_INJURIES_AND_SUSPENSIONS),
                        isMainHeader = true,
                        isExpanded = true
                    )
                )
            }
            
            // Adding the team id to the header id keeps the home and away headers distinct. Each
            // team's rows come straight after its own header.
            if (homeInjuriesPlayersList.isNotEmpty()) {
                injuriesGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_injuries_group_item_id ${teams.home.id}",
                        title = teams.home.name,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        squadTeamSide = SquadTeamSide.HOME
                    )
                )
                injuriesGroups.addAll(homeInjuriesPlayersList)
            }
            
            if (awayInjuriesPlayersList.isNotEmpty()) {
                injuriesGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_injuries_group_item_id ${teams.away.id}",
                        title = teams.away.name,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        squadTeamSide = SquadTeamSide.AWAY
                    )
                )
                injuriesGroups.addAll(awayInjuriesPlayersList)
            }
            return injuriesGroups
        }
    }
    
    /**
     * This follows the same collapsed and expanded layout as the injuries group. The difference is
     * that the team lists stay nullable when lineUp is null, and so the checks below use
     * isNullOrEmpty and ?: emptyList().
     */
    private fun buildReserveGroup(
        teams: MatchTeams,
        expandedGroupType: MatchSquadGroupType
    ): List<Any> {
        // Reserve means a non-starter that is not a substitute by the common mapper's rule, so
        // reserve rows never overlap substitution rows.
        val homeReservePlayers = teams.home.lineUp?.filterNotNull()?.filter {
            !it.starter && !matchSquadCommonUIMapper.hasIncident(it)
        }
        
        val awayReservePlayers = teams.away.lineUp?.filterNotNull()?.filter {
            !it.starter && !matchSquadCommonUIMapper.hasIncident(it)
        }
        
        if (
            homeReservePlayers.isNullOrEmpty() && awayReservePlayers.isNullOrEmpty()
        ) return emptyList()
        
        val reserveGroups = mutableListOf<Any>()
        
        if (expandedGroupType != MatchSquadGroupType.RESERVE) {
            reserveGroups.add(
                MatchSquadGroupUIModel(
                    id = "match_squad_line_up_reserve_header_group_item_id",
                    title = resourceManager.getString(StringResourceIds.STRING_ID_RESERVE),
                    isMainHeader = true,
                    isExpanded = false,
                    borderDrawItemType = BorderDrawItemType.SINGLE,
                    expandedGroupType = MatchSquadGroupType.RESERVE
                )
            )
            return reserveGroups
        } else {
            // Border rule as in the injuries group: the last home row gets BOTTOM only when there
            // are no away reserves. Otherwise the last away row gets BOTTOM.
            val homeReserveList = homeReservePlayers?.mapIndexed { index, player ->
                createPlayerItem(
                    prefix = "match_squad_field_reserve",
                    player = player,
                    events = emptyList(),
                    borderDrawItemType = if (index == homeReservePlayers.lastIndex && awayReservePlayers.isNullOrEmpty()) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    isSubstituteField = false
                )
            } ?: emptyList()
            
            val awayReserveList = awayReservePlayers?.mapIndexed { index, player ->
                createPlayerItem(
                    prefix = "match_squad_field_reserve",
                    player = player,
                    events = emptyList(),
                    borderDrawItemType = if (index == awayReservePlayers.lastIndex) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    isSubstituteField = false
                )
            } ?: emptyList()
            
            if (awayReserveList.isNotEmpty() || homeReserveList.isNotEmpty()) {
                reserveGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_reserve_header_group_item_id",
                        title = resourceManager.getString(StringResourceIds.STRING_ID_RESERVE),
                        isMainHeader = true,
                        isExpanded = true
                    )
                )
            }
            
            if (homeReserveList.isNotEmpty()) {
                reserveGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_reserve_group_item_id ${teams.home.id}",
                        title = teams.home.name,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        squadTeamSide = SquadTeamSide.HOME
                    )
                )
                reserveGroups.addAll(homeReserveList)
            }
            
            if (awayReserveList.isNotEmpty()) {
                reserveGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_reserve_group_item_id ${teams.away.id}",
                        title = teams.away.name,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        squadTeamSide = SquadTeamSide.AWAY
                    )
                )
                reserveGroups.addAll(awayReserveList)
            }
            
            return reserveGroups
        }
    }
    
    /**
     * Takes non-null lineUp entries that hasIncident accepts, then orders them with
     * sortBySubstitution using the match events. Unlike the other builders, the collapsed branch
     * does not return early. It falls through to the single return, with the same result.
     */
    private fun buildSubstitutionsGroup(
        teams: MatchTeams,
        expandedGroupType: MatchSquadGroupType,
        events: List<MatchSquadEventUIModel>
    ): List<Any> {
        val homeSubstitutes = teams.home.lineUp?.filterNotNull()?.filter {
            matchSquadCommonUIMapper.hasIncident(it)
        }
        // This receives the possibly null filtered list. Its result is used as a non-null list
        // below, so a null lineUp has to come back as an empty list for the emptiness check to
        // hold.
        val homeFilteredSubstitutes = matchSquadCommonUIMapper.sortBySubstitution(homeSubstitutes, events)
        
        val awaySubstitutes = teams.away.lineUp?.filterNotNull()?.filter {
            matchSquadCommonUIMapper.hasIncident(it)
        }
        val awayFilteredSubstitutes = matchSquadCommonUIMapper.sortBySubstitution(awaySubstitutes, events)
        
        // Emptiness is checked after sorting, so it is sortBySubstitution's output that decides
        // whether the group appears at all.
        if (
            homeFilteredSubstitutes.isEmpty() && awayFilteredSubstitutes.isEmpty()
        ) return emptyList()
        
        val substitutionsGroups = mutableListOf<Any>()
        
        if (expandedGroupType != MatchSquadGroupType.SUBSTITUTION) {
            substitutionsGroups.add(
                MatchSquadGroupUIModel(
                    id = "match_squad_line_up_substitutions_header_group_item_id",
                    title = resourceManager.getString(StringResourceIds.STRING_ID_SUBSTITUTIONS),
                    isMainHeader = true,
                    isExpanded = false,
                    borderDrawItemType = BorderDrawItemType.SINGLE,
                    expandedGroupType = MatchSquadGroupType.SUBSTITUTION
                )
            )
        } else {
            // Substitution rows are the only rows given the full event list and isSubstituteField
            // = true. That gives them per-player events and the replacement text in
            // createPlayerItem.
            val homeSubstitutionsList = homeFilteredSubstitutes.mapIndexed { index, player ->
                createPlayerItem(
                    prefix = "match_squad_field_substitutions",
                    player = player,
                    events = events,
                    borderDrawItemType = if (index == homeFilteredSubstitutes.lastIndex && awayFilteredSubstitutes.isEmpty()) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    isSubstituteField = true
                )
            }
            
            val awaySubstitutionsList = awayFilteredSubstitutes.mapIndexed { index, player ->
                createPlayerItem(
                    prefix = "match_squad_field_substitutions",
                    player = player,
                    events = events,
                    borderDrawItemType = if (index == awayFilteredSubstitutes.lastIndex) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    isSubstituteField = true
                )
            }
            
            // If the early-return check above passed, at least one team list is non-empty, so this
            // header is always added in the expanded branch.
            if (awaySubstitutionsList.isNotEmpty() || homeSubstitutionsList.isNotEmpty()) {
                substitutionsGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_substitutions_header_group_item_id",
                        title = resourceManager.getString(StringResourceIds.STRING_ID_SUBSTITUTIONS),
                        isMainHeader = true,
                        isExpanded = true
                    )
                )
            }
            
            if (homeSubstitutionsList.isNotEmpty()) {
                substitutionsGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_substitutions_group_item_id ${teams.home.id}",
                        title = teams.home.name,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        squadTeamSide = SquadTeamSide.HOME
                    )
                )
                substitutionsGroups.addAll(homeSubstitutionsList)
            }
            
            if (awaySubstitutionsList.isNotEmpty()) {
                substitutionsGroups.add(
                    MatchSquadGroupUIModel(
                        id = "match_squad_line_up_substitutions_group_item_id ${teams.away.id}",
                        title = teams.away.name,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        squadTeamSide = SquadTeamSide.AWAY
                    )
                )
                substitutionsGroups.addAll(awaySubstitutionsList)
            }
        }
        
        return substitutionsGroups
    }

    /**
     * The id is the prefix, a space and the player id. For example, "match_squad_field_reserve 10"
     * and "match_squad_field_injuries 10" stay distinct if player 10 appears in both groups.
     */
    private fun createPlayerItem(
        prefix: String,
        player: MatchSquadPlayer,
        events: List<MatchSquadEventUIModel>,
        borderDrawItemType: BorderDrawItemType,
        isSubstituteField: Boolean
    ): MatchLineUpPlayerUiModel {
        return MatchLineUpPlayerUiModel(
            id = "$prefix ${player.id}",
            tagId = player.tagId,
            name = personNameUIMapper.formatPlayerName(player.statPlayer, player.tagPlayer),
            image = player.image,
            jerseyNumber = player.jerseyNumber,
            nationalityFlags = matchSquadCommonUIMapper.mapNationalities(player.nationality),
            playersPosition = matchSquadCommonUIMapper.positionTitle(player.playersPosition),
            playerEvents = events.filter { it.playerId == player.id }.map {
                // mapFormationPlayer treats a SUBSTITUTION's relatedPlayerId as the replaced
                // player. So a SUBSTITUTION whose playerId is this row's player is shown as
                // SUBSTITUTION_IN, and every other event passes through unchanged. Reserve and
                // injury rows pass an empty list, so their playerEvents is empty.
                if (it.type == MatchSquadEventUIModel.Type.SUBSTITUTION) {
                    it.copy(type = MatchSquadEventUIModel.Type.SUBSTITUTION_IN)
                } else {
                    it
                }
            },
            substitution = if (isSubstituteField) {
                // This is filled only for substitute rows. It is built from the first substitutions
                // entry as "<name> <jersey>", e.g. a name plus 7 gives "... 7". When the list is
                // null or empty, the result is "".
                player.substitutions.firstOrNull()?.let {
                    "${personNameUIMapper.formatPlayerName(it.nameFromStat, it.nameFromTag)} ${it.jerseyNumber}"
                }.orEmpty()
            } else {
                ""
            },
            injured = player.injured,
            suspended = player.suspended,
            borderDrawItemType = borderDrawItemType,
            isCaptain = player.isCaptain
        )
    }
}
