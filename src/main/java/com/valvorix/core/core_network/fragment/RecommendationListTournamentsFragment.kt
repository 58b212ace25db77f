/*
 * Holds a fragment's tournament list: each entry has a non-null id and title, while the list, the
 * title text and the logo may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class RecommendationListTournamentsFragment(
    val tournaments: List<Tournament>?,
) : Fragment.Data {

    data class Tournament(
        val id: String,
        val title: Title,
        val logo: LogoUrl?,
    )

    data class Title(
        val defaultValue: String?,
    )

    data class Logo(
        val url: Any,
    )
}
