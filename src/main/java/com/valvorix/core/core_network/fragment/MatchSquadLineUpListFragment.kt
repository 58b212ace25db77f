/*
 * Holds one match's squad lineup as immutable data classes that implement Apollo's Fragment.Data,
 * so GraphQL response parsing can produce them. The top level carries suspended and injured
 * players, an optional formation code and the lineup entries. The nested types form a tree: a List
 * entry holds stat blocks, substitutions, pitch coordinates and a player. Each substitution names
 * the player going out and the player coming in, each with an optional person tag. Equality,
 * hashing and copy come from the data class contract.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.StatTypePlayer

/**
 * A null formation means the response gave no formation code, so callers must handle that case.
 */
data class MatchSquadLineUpListFragment(
    val suspended: kotlin.collections.List<com.valvorix.core.core_network.fragment.Suspended>,
    val injured: kotlin.collections.List<Injured>,
    val formation: Formation?,
    val list: kotlin.collections.List<MatchLineupFragment.LineupEntry>
) : Fragment.Data {

    data class Suspended(
        val __typename: String,
        val fieldPosition: Position,
        val matchSquadPlayerFragment: MatchSquadPlayerFragment,
    )

    data class Injured(
        val typename: String,
        val position: Position,
        val matchSquadPlayer: MatchSquadPlayerFragment,
    )

    data class Formation(
        val code: String,
    )

    /**
     * Because this nested class is named List, a plain List inside this scope means this type,
     * which is why collection fields spell out kotlin.collections.List.
     */
    data class List(
        val startXIPrevMatch: Boolean,
        val statListBlocks: kotlin.collections.List<StatListBlock>,
        val captain: Boolean?,
        val jersey_number: String,
        val type: StatTypePlayer,
        val lineupStarting: Boolean,
        val substitutions: kotlin.collections.List<Substitution>?,
        val coordinates: Coordinates?,
        val player: Player?,
    )

    data class Player(
        val typename: String,
        val matchSquadPlayer: MatchSquadPlayerFragment,
    )

    /**
     * Both sides are nullable, so a substitution may record only the player leaving or only the
     * player entering.
     */
    data class Substitution(
        val playerOut: PlayerOut?,
        val playerIn: PlayerIn?,
    )

    data class Coordinates(
        val vertical: Vertical,
    )

    data class Vertical(
        val x: Double,
        val y: Double,
    )

    /**
     * Each stat is a name and value pair of strings, so numeric values arrive as text and need
     * parsing by the caller.
     */
    data class StatListBlock(
        val logo: MatchSquadLineUpListFragment.Logo?,
        val stat: kotlin.collections.List<MatchSquadLineUpListFragment.Stat>,
    )

    data class PlayerOut(
        val id: String,
        val firstName: String,
        val lastName: String,
        val name: String,
        val tag: Tag?,
    )

    data class PlayerIn(
        val id: String,
        val firstName: String,
        val lastName: String,
        val name: String,
        val tag: MatchSquadLineUpListFragment.Tag?,
    )

    data class Logo(
        val main: String,
    )

    data class Stat(
        val name: String,
        val value: String,
    )

    /**
     * PlayerOut and PlayerIn point to this type for their optional person tag details.
     */
    data class Tag(
        val typename: String,
        val id: String,
        val tagPersonInfo: TagPersonInfoFragment,
    )

    data class Tag1(
        val __typename: String,
        val id: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )

}
