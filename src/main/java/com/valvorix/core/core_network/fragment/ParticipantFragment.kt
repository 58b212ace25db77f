/*
 * Nests Participant, which carries only an id string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class ParticipantFragment : Fragment.Data {

    data class Participant(
        val id: String,
    )
}
