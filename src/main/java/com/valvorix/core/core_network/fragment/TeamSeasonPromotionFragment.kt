/*
 * Holds a team's season promotion data as immutable lists of tours and participants plus the
 * tournament, reusing the Tournament type of IdFragment and the Participant type of
 * ParticipantFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamSeasonPromotionFragment(
    val tournament: IdFragment.Tournament,
    val tours: List<TeamSeasonPromotionFragment.Tour>,
    val participants: List<ParticipantFragment.Participant>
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
