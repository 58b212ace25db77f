/*
 * Models an object whose optional onStatPlayer part carries current club, nationalities and
 * careers, next to a Picture holding one required main string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class NamePictureFragment : Fragment.Data {

    /**
     * Every field is nullable, and the careers list may also contain null entries.
     */
    data class OnStatPlayer(
        val currentClub: CurrentClubFragment.CurrentClub?,
        val nationality: List<BestPostsTagsFragment.Nationality>?,
        val careers: List<BestPostsTagsFragment.Career?>?,
    )

    /**
     * Both the type name and the onStatPlayer part may be null.
     */
    data class StatObject(
        val __typename: kotlin.String?,
        val onStatPlayer: NamePictureFragment.OnStatPlayer?,
    )

    data class Picture(
        val main: String,
    )
}
