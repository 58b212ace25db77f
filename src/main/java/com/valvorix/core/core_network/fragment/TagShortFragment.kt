/*
 * Holds the parsed fields of a tag's short GraphQL fragment as immutable data classes, with nested
 * types for custom tabs, the title and the stat object. Parts that may be absent (logo, tabs,
 * customTabs, sport and statObject) are nullable, so callers must check them before use.
 */
package com.valvorix.core.core_network.fragment

import com.valvorix.core.core_network.type.TagTab
import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.SportID
import com.valvorix.core.core_network.type.TagType

data class TagShortFragment(
      val id: String,
      val hru: String,
      val type: TagType,
      val logo: IdOnlyModels.Logo?,
      val tabs: List<TagTab>?,
      val customTabs: List<TagShortFragment.CustomTab>?,
      val title: Title,
      val sport: SportIdFragment.Sport?,
      val statObject: StatObject?,
) : Fragment.Data {
    data class Logo(
          val url: Any,
    )

    data class CustomTab(
          val typename: String,
          val customTabFragment: CustomTabFragment2,
      )

    data class Title(
          val defaultValue: String?,
    )

    data class Sport(
          val id: SportID,
    )

    /**
     * StatObject carries the name of its concrete type, along with three nullable type-specific
     * parts for a team, a player and a tournament.
     */
    data class StatObject(
          val typename: String,
          val onStatTeam: StatTeamFragment.OnStatTeam?,
          val onStatPlayer: IdOnlyData?,
          val onStatTournament: OnStatTournament?,
      )

    data class OnStatTeam(
          val id: String,
    )

    data class OnStatPlayer(
          val id: String,
    )

    data class OnStatTournament(
          val id: String,
          val competitionFormat: String,
          val competitionType: String,
    )
}
