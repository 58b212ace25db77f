/*
 * Holds a team as Apollo fragment data: its id, title text and optional logo, plus an extra block
 * whose typename comes with optional type-specific data in onTagTeamExtra.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TagTeamInfoFragment(
    val id: String,
    val title: Title,
    val logo: Logo?,
    val extra: Extra
) : Fragment.Data {
    data class Title(
        val defaultValue: String?
    )

    data class Logo(
        val url: Any
    )

    data class Extra(
        val typename: String,
        val onTagTeamExtra: TagTeamFragment.TagTeamExtraData?,
    )

    data class OnTagTeamExtra(
        val interfaceTitle: InterfaceTitle?
    )

    data class InterfaceTitle(
        val defaultValue: String?
    )
}
