/*
 * Holds an extra whose typename and tournament-extra branch may each be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TournamentTagExtraFragment : Fragment.Data {

    data class Extra(
        val typename: String?,
        val onTagTournamentExtra: TagTournamentInfoFragment.OnTagTournamentExtra?,
    )
}
