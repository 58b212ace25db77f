/*
 * Holds the parsed result of a tournament-tag fragment: identifiers, a title, a logo, tab lists,
 * an optional stat object and a required extra block, with nested classes for the sub-objects. The
 * types that carry __typename pair it with a nullable field for data specific to one type.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.TagTab
data class TagTournamentInfoFragment(
    val id: kotlin.String,
    val hru: kotlin.String,
    val title: Title,
    val logo: TagTournamentFragment.Logo?,
    val tabs: List<TagTab>?,
    val customTabs: List<TagTournamentInfoFragment.CustomTab>?,
    val statObject: StatObject?,
    val extra: TournamentTagExtraFragment.Extra
) : com.apollographql.apollo.api.Fragment.Data {
    data class Title(
        val defaultValue: kotlin.String?
    )

    data class Logo(
        val url: kotlin.Any
    )

    data class CustomTab(
        val __typename: kotlin.String,
        val customTabFragment: CustomTabFragment2
    )

    /**
     * __typename is always present here, but onStatTournament may be null, so callers must handle
     * both cases.
     */
    data class StatObject(
        val __typename: kotlin.String,
        val onStatTournament: OnStatTournament?
    )

    data class OnStatTournament(
        val id: kotlin.String,
        val competitionFormat: kotlin.String,
        val competitionType: kotlin.String
    )

    data class Extra(
        val __typename: kotlin.String,
        val onTagTournamentExtra: OnTagTournamentExtra?
    )

    data class OnTagTournamentExtra(
        val interfaceTitle: CareerTransfer.InterfaceTitleData?
    )

    data class InterfaceTitle(
        val defaultValue: kotlin.String?
    )
}
