/*
 * Holds display data for one financial comparison row, with positions already formatted as strings
 * and id passed up to ListItem.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.model

import com.valvorix.common.common_models.domain.ListItem

internal data class TeamFinancialComparisonUIModel(
    override val id: String,
    val title: String,
    val tournamentIcon: String,
    val tournamentTagId: String,
    val positionInTournament: String,
    val positionInTop5Tournaments: String,
    val blockedData: Boolean,
    val analyticsKey: String,
) : ListItem(id)
