/*
 * Describes one financial comparison row in a list. Every rank arrives as preformatted text, so
 * the view does no number formatting. showPositionInTop5Tournaments tells whether the Top-5 rank
 * strings are real values, blockedData marks a user without access, and a null playerPosition
 * means the domain position had no match.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model

import com.valvorix.common.common_models.domain.ListItem

data class PersonFinancialComparisonUIModel(
    override val id: String,
    val mainTitle: String,
    val tournamentTitle: String,
    val tournamentIcon: String,
    val tournamentTagId: String,
    val positionInTournament: String,
    val positionInTournamentByPosition: String,
    val positionInTop5Tournaments: String,
    val positionInTop5TournamentsByPosition: String,
    val showPositionInTop5Tournaments: Boolean,
    val blockedData: Boolean,
    val playerPosition: PersonFinancialComparisonPosition?,
    val analyticsKey: String,
    val analyticsKeyTop5: String,
) : ListItem(id)
