/*
 * Describes a participant with id, name, a required logo and an optional tag, both typed from
 * TournamentInformationWidgetFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ParticipantsFragment : Fragment.Data {

    data class ParticipantsNew(
        val id: String,
        val name: String,
        val tag: TournamentInformationWidgetFragment.Tag2?,
        val logo: TournamentInformationWidgetFragment.Logo1,
    )
}
