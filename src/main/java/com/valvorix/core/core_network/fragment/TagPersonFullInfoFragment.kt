/*
 * Holds the data of a person-tag fragment. It combines scalar personal fields, nested objects for
 * picture, club, nationalities and tag, and an embedded StatPlayerFragment. Nested data classes
 * model each sub-object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TagPersonFullInfoFragment(
    val __typename: String,
    val fieldPosition: com.valvorix.core.core_network.type.Position,
    val dateOfBirth: String,
    val dateOfDeath: String,
    val name: String,
    val positions: List<PositionFragment.Position2?>?,
    val picture: Picture,
    val currentClub: CurrentClub?,
    val height: Int,
    val weight: Int,
    val nationality: List<com.valvorix.core.core_network.fragment.Nationality>?,
    val tag: TagInfoFragment.Tag?,
    val statPlayerFragment: StatPlayerFragment
) : Fragment.Data {
    data class Position(
        val localizedPosition: String?,
        val abbreviation: String?
    )

    data class Picture(
        val main: String
    )

    data class CurrentClub(
        val __typename: String,
        val teamFullInfoFragment: TeamFullInfoFragment
    )

    data class Nationality(
        val name: String,
        val picture: Picture1
    )

    // Picture of a nationality entry
    data class Picture1(
        val main: String
    )

    data class Tag(
        val title: Title,
        val extra: Extra
    )

    data class Title(
        val defaultValue: String?
    )

    data class Extra(
        val __typename: String,
        val onTagPersonExtra: OnTagPersonExtra?
    )

    data class OnTagPersonExtra(
        val dateBirth: Any?,
        val dateDeath: Any?,
        val firstName: com.valvorix.core.core_network.fragment.FirstName?,
        val lastName: LastName?
    )

    data class FirstName(
        val defaultValue: String?
    )

    data class LastName(
        val defaultValue: String?
    )
}
