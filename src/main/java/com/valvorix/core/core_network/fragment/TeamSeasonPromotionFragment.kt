package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both lists have nullable element types, so tours and participants may hold null entries.
 */
data class TeamSeasonPromotionFragment(
    val tournament: Tournament,
    val tours: List<Tour?>,
    val participants: List<Participant?>
): Fragment.Data {
    data class Tournament(
        val name: String
    )

    data class Tour(
        val name: String,
        val number: Int
    )

    data class Participant(
        val id: String
    )
}
