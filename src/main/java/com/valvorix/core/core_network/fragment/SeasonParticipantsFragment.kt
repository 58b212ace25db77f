/*
 * Nests CurrentSeason, with a non-null participantsNew list and an optional mostSpaciousVenue from
 * StadiumFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class SeasonParticipantsFragment : Fragment.Data {

    data class CurrentSeason(
        val participantsNew: List<ParticipantsFragment.ParticipantsNew>,
        val mostSpaciousVenue: StadiumFragment.MostSpaciousVenue?,
    )
}
