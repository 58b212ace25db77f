package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.core.core_network.fragment.MatchTabFragmentVariables
import com.valvorix.core.core_network.type.MatchPageType

/** The match page tabs the server lists, in its order; page types the app has no tab for are dropped. */
class MatchTabsMapper {

    fun mapTabs(tabs: List<MatchTabFragmentVariables?>?): List<MatchTab> =
        tabs.orEmpty().mapNotNull { toTab(it?.type) }

    private fun toTab(type: MatchPageType?): MatchTab? = when (type) {
        MatchPageType.MAIN -> MatchTab.MAIN
        MatchPageType.CHAT -> MatchTab.CHAT
        MatchPageType.STAT -> MatchTab.STATISTICS
        MatchPageType.LINEUPS -> MatchTab.SQUAD
        MatchPageType.TABLE -> MatchTab.TABLE
        MatchPageType.TIMELINE -> MatchTab.BROADCAST
        else -> null
    }
}
