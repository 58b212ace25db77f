/*
 * Holds a tag made of a typename, an id and a TagTeamInfoFragment, plus a tag-info record in which
 * only the logo may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TeamTagFragment : Fragment.Data {

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )

    data class TagInfo(
        val id: String,
        val title: TitleFragment.Title,
        val logo: TagLogoFragment.Tag?,
        val extra: TournamentInformationWidgetFragment.Extra,
    )
}
