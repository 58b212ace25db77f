/*
 * Success handler for the reload chain. It writes the transfers and news that were loaded together
 * into the screen state. Both commonReducer calls run inside a single reduce, so only the combined
 * result is set as state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.core.core_network.models.news.NewsResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersNone
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadAllApplyTransfersAndNews(
    private val intent: SimpleSyntax<TagTeamTransfersState, TeamTransfersNone>,
    private val model: TagTeamTransfersViewModel,
) : suspend (Pair<TournamentTransfers, NewsResponse>) -> Unit {
    override suspend fun invoke(pair: Pair<TournamentTransfers, NewsResponse>) {
        // component1 is the pair's first value, which matches the order in which
        // ReloadAllLoadTransfersAndNews builds its result.
        val transfers = pair.component1()
        val news = pair.component2()
        intent.reduce {
            // applyNews takes the state returned by applyTransfers, so both are applied within one
            // intent.reduce call and news sees transfers already set.
            model.commonReducer.applyTransfers(transfers, state)
                .let { r ->
                    model.commonReducer.applyNews(news, r)
                }
        }
    }
}
