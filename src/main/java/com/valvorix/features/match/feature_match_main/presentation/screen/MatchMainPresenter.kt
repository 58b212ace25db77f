/*
 * Turns an ordered list of match tabs into pager page models, each with a title from
 * ResourceManager and a lambda that builds that tab's fragment for the given match id. No fragment
 * is created during createPages; one is built only when its lambda is invoked, and each invocation
 * builds a new one. Output order and length follow the input, so repeated tabs yield repeated
 * pages.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.feature_chat.presentation.screen.chat.ChatFragment
import com.valvorix.features.match.feature_match_broadcast.presentation.screen.MatchBroadcastFragment
import com.valvorix.features.match.feature_match_home.presentation.screen.MatchHomeFragment
import com.valvorix.features.match.feature_match_main.presentation.screen.model.MatchPageUiModel
import com.valvorix.features.match.feature_match_squad.presentation.screen.MatchSquadFragment
import com.valvorix.features.match.feature_match_statistics.presentation.screen.MatchStatisticsFragment
import com.valvorix.features.match.feature_match_table.presentation.screen.MatchTableFragment

class MatchMainPresenter(
    private val resourceManager: ResourceManager
) {
    /**
     * An empty tab list yields an empty page list.
     */
    fun createPages(matchId: String, tabs: List<MatchTab>): List<MatchPageUiModel> {
        return tabs.map { tab -> createPage(matchId, tab) }
    }

    private fun createPage(matchId: String, tab: MatchTab): MatchPageUiModel {
        // The when is an expression with no else branch, so every MatchTab value needs a case
        // here; a new value requires its own branch.
        return when (tab) {
            // The title is read when createPages runs, while the lambda captures matchId and
            // builds the fragment later.
            MatchTab.MAIN -> MatchPageUiModel(
                resourceManager.getString(StringResourceIds.main),
                { createHomeFragment(matchId) }, MatchTab.MAIN
            )
            MatchTab.CHAT -> MatchPageUiModel(
                resourceManager.getString(StringResourceIds.chat),
                { createChatFragment(matchId) }, MatchTab.CHAT
            )
            MatchTab.STATISTICS -> MatchPageUiModel(
                resourceManager.getString(StringResourceIds.statistics),
                { createStatisticsFragment(matchId) }, MatchTab.STATISTICS
            )
            MatchTab.SQUAD -> MatchPageUiModel(
                resourceManager.getString(StringResourceIds.squad),
                { createSquadFragment(matchId) }, MatchTab.SQUAD
            )
            MatchTab.TABLE -> MatchPageUiModel(
                resourceManager.getString(StringResourceIds.table),
                { createTableFragment(matchId) }, MatchTab.TABLE
            )
            MatchTab.BROADCAST -> MatchPageUiModel(
                resourceManager.getString(StringResourceIds.broadcast),
                { createBroadcastFragment(matchId) }, MatchTab.BROADCAST
            )
        }
    }

    private fun createHomeFragment(matchId: String): Fragment {
        return MatchHomeFragment.newInstance(matchId)
    }

    private fun createChatFragment(matchId: String): Fragment {
        // The chat fragment takes matchId as its second argument, with the other arguments fixed
        // at empty or false.
        return ChatFragment.newInstance("", matchId, "", false, false)
    }

    private fun createStatisticsFragment(matchId: String): Fragment {
        return MatchStatisticsFragment.newInstance(matchId)
    }

    private fun createSquadFragment(matchId: String): Fragment {
        return MatchSquadFragment.newInstance(matchId)
    }

    private fun createTableFragment(matchId: String): Fragment {
        return MatchTableFragment.newInstance(matchId)
    }

    private fun createBroadcastFragment(matchId: String): Fragment {
        return MatchBroadcastFragment.newInstance(matchId)
    }
}
