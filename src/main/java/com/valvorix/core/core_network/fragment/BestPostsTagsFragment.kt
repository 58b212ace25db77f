/*
 * Holds the parsed data of a GraphQL tag fragment as immutable Kotlin values that Apollo's
 * Fragment.Data type can carry. The top-level class keeps the tag id, its TagType, an optional
 * logo, a required extra block and an optional stats object. Nested classes mirror the nested JSON
 * objects. Blocks that carry a __typename also hold inline-fragment fields, and which of those is
 * filled depends on the concrete type that was returned.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.TagTeamType
import com.valvorix.core.core_network.type.TagType

data class BestPostsTagsFragment(
    val id: String,
    val type: TagType,
    val mainLogo: MainLogo?,
    val extra: Extra,
    val statObject: NamePictureFragment.StatObject?
) : Fragment.Data {
    /**
     * url is typed Any, so callers must cast whatever value the custom scalar adapter produced.
     */
    data class MainLogo(
        val url: Any
    )

    /**
     * __typename tells which inline fragment applies: a person tag would fill onTagPersonExtra, a
     * team tag onTagTeamExtra, and the other stays null.
     */
    data class Extra(
        val __typename: String,
        val onTagPersonExtra: OnTagPersonExtra?,
        val onTagTeamExtra: com.valvorix.core.core_network.fragment.OnTagTeamExtra?
    )

    data class OnTagPersonExtra(
        val citizenship: List<com.valvorix.core.core_network.fragment.Citizenship>,
        val role: Role
    )

    data class OnTagTeamExtra(
        val type: TagTeamType,
        val country: List<Country>
    )

    data class Citizenship(
        val name: String,
        val picture: Picture
    )

    data class Role(
        val roleId: TagPersonRoleID,
    )

    data class Country(
        val picture: PictureFragment.Picture1
    )

    /**
     * onStatPlayer is nullable because the stats object may be of a type other than a player.
     */
    data class StatObject(
        val __typename: String,
        val onStatPlayer: OnStatPlayer?
    )

    /**
     * Each list is nullable, so null (field absent or null in the response) is distinct from an
     * empty list.
     */
    data class OnStatPlayer(
        val currentClub: CurrentClub?,
        val nationality: List<Nationality>?,
        val careers: List<Career>?
    )

    data class Picture(
        val main: String
    )

    data class Picture1(
        val main: String
    )

    data class CurrentClub(
        val __typename: String,
        val betsPostsTagTeamFragment: BetsPostsTagTeamFragment
    )

    data class Nationality(
        val name: String,
        val picture: PictureHostFragment.Picture2
    )

    /**
     * team is nullable, so a career entry can exist without an attached team.
     */
    data class Career(
        val team: Team?
    )

    data class Picture2(
        val main: String
    )

    data class Team(
        val __typename: String,
        val betsPostsTagTeamFragment: BetsPostsTagTeamFragment
    )
}
