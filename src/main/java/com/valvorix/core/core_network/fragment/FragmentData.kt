/*
 * Describes a tag by id, TagType and title, with an optional logo and sport, a required extra item
 * and an optional stat object, and declares the small nested shapes those fields use. Titles and
 * names are held as nullable defaultValue strings. Item carries a typename and may hold a
 * RoleEntry, which links a TagPersonRoleID to a DefaultValueFragment name.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.TagType

data class FragmentData(
    val id: String,
    val type: com.valvorix.core.core_network.type.TagType,
    val title: FragmentData.DefaultValue,
    val logo: LogoInfoFragment.Logo?,
    val sport: FragmentData.SportFragment?,
    val extra: FragmentData.Item,
    val statObject: StatObjectFragment.StatObject?,
) {

    /**
     * Pairs an id with an optional TagData current club.
     */
    data class ClubMemberData(
        val id: String,
        val currentClub: TagDataFragment.TagData?,
    )

    data class DefaultValue(
        val defaultValue: String?,
    )

    data class Id(
        val id: String,
    )

    data class Role(
        val id: TagPersonRoleID,
        val name: DefaultValueFragment.DefaultValue,
    )

    data class RoleEntry(
        val role: Role,
    )

    data class SportFragment(
        val id: SportID,
        val name: FragmentData.SportName,
    )

    data class SportName(
        val defaultValue: String?,
    )

    data class TagValue(
        val title: FragmentData.TitleNode,
    )

    data class TitleNode(
        val defaultValue: String?,
    )

    data class Item(
        val typename: String,
        val role: FragmentData.RoleEntry?,
    )

    /**
     * Unlike Id, the id held here may be null.
     */
    data class IdHolder(
        val id: kotlin.String?,
    )
}
