/*
 * Declares the parsed shape of a person tag as immutable data classes: the top-level class
 * implements Fragment.Data, and its nested classes mirror nested JSON objects. The constructor
 * takes its title and extra types from TitledFragment.Title and TagPersonFragment.Extra. Its logo
 * and statObject use the nested StatValue and StatPlayerData.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.Position
import com.apollographql.apollo.api.Fragment

data class TagPersonInfoFragment(
    val id: String,
    val title: TitledFragment.Title,
    val logo: TagPersonInfoFragment.StatValue?,
    val extra: TagPersonFragment.Extra,
    val statObject: TagPersonInfoFragment.StatPlayerData?,
) : Fragment.Data  {
    data class Extra(
        val __typename: String,
        val onTagPersonExtra: com.valvorix.core.core_network.fragment.TagPersonInfoFragment.OnTagPersonExtra?,
    )

    data class Title(
        val defaultValue: String?,
    )

    /**
     * url is typed Any, so it holds whatever value the custom scalar produces; StatValue below
     * also allows null.
     */
    data class Logo(
        val url: Any,
    )

    /**
     * positions may be null as a whole, but its entries may not, unlike PlayerPhotoPositions,
     * whose PositionData entries may be null.
     */
    data class OnStatPlayer(
        val picture: com.valvorix.core.core_network.fragment.TagPersonInfoFragment.Picture,
        val positions: List<com.valvorix.core.core_network.fragment.TagPersonInfoFragment.Position>?,
    )

    data class Picture(
        val main: String,
    )

    data class Position(
        val localizedPosition: String?,
        val abbreviation: String?,
    )

    data class OnTagPersonExtra(
        val firstName: com.valvorix.core.core_network.fragment.TagPersonInfoFragment.FirstName?,
        val lastName: com.valvorix.core.core_network.fragment.TagPersonInfoFragment.LastName?,
        val lastNameAlt: com.valvorix.core.core_network.fragment.TagPersonInfoFragment.LastNameAlt?,
    )

    data class FirstName(
        val defaultValue: String?,
    )

    data class LastName(
        val defaultValue: String?,
    )

    data class LastNameAlt(
        val defaultValue: String?,
    )

    data class StatObject(
        val __typename: String,
        val onStatPlayer: com.valvorix.core.core_network.fragment.TagPersonInfoFragment.OnStatPlayer?,
    )

    data class DefaultValue(
        val defaultValue: String?,
    )

    data class DefaultValueData(
        val defaultValue: String?,
    )

    /**
     * Each name part is optional. The three use different classes, and each of those holds only a
     * nullable defaultValue.
     */
    data class Name(
        val firstName: TagPersonInfoFragment.DefaultValue?,
        val lastName: DefaultValueFragment.DefaultValueItem?,
        val lastNameAlt: TagPersonInfoFragment.DefaultValueData?,
    )

    data class PlayerPhotoPositions(
        val picture: TagPersonInfoFragment.Picture,
        val positions: List<TagPersonInfoFragment.PositionData?>?,
    )

    data class PositionData(
        val localizedPosition: String?,
        val abbreviation: String?,
    )

    /**
     * Unlike StatObject, this class allows the type name to be null.
     */
    data class StatPlayerData(
        val typename: String?,
        val playerPhotoPositions: TagPersonInfoFragment.PlayerPhotoPositions?,
    )

    data class StatValue(
        val url: kotlin.Any?,
    )
}
