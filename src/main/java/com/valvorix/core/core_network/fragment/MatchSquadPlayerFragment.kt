/*
 * Holds one squad player's data as a Fragment.Data value, with nested classes for the player's
 * nationality, tag and position entries; nullable fields and list elements may be absent from the
 * response.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * avatar is typed by the package-level Avatar through its full name, not by the nested Avatar
 * declared below.
 */
data class MatchSquadPlayerFragment(
    val id: String,
    val dateOfBirth: String,
    val nationality: List<Nationality>?,
    val avatar: com.valvorix.core.core_network.fragment.Avatar,
    val firstName: String,
    val lastName: String,
    val name: String,
    val positions: List<MatchSquadPlayerFragment.Position2?>?,
    val tag: Tag?
) : Fragment.Data {

    data class Avatar(
        val main: String
    )

    /**
     * Pairs the tag's type name and id with a separately parsed TagPersonInfoFragment.
     */
    data class Tag(
        val typename: String,
        val id: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )

    data class Position(
        val localizedPosition: String?,
        val abbreviation: String?
    )

    data class Nationality(
        val picture: Picture,
        val name: String
    )

    data class Picture(
        val main: String
    )

    data class Position2(
        val localizedPosition: String?,
        val abbreviation: String?,
    )
}
