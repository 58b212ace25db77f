/*
 * Flat-map step of the reload chain that takes the nullable footer banner from the previous step
 * and starts the view model's initial load. The OperationResult it returns sends the chain on to
 * the transfers-and-news handler on success, or to the error handler on failure.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.common.common_models.domain.OperationResult
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.core.core_network.models.news.NewsResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TeamTransfersNone
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import kotlinx.coroutines.CoroutineScope
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal class ReloadAllLoadTransfersAndNews(
    private val model: TagTeamTransfersViewModel,
    private val scope: CoroutineScope,
    private val intent: SimpleSyntax<TagTeamTransfersState, TeamTransfersNone>,
) : suspend (AdsFooterBannerModel?) -> OperationResult<Pair<TournamentTransfers, NewsResponse>> {
    /**
     * This step moves the chain from the nullable banner value to the transfers-and-news pair; the
     * pair it returns is what ReloadAllApplyTransfersAndNews gets on success.
     */
    override suspend fun invoke(adsModel: AdsFooterBannerModel?): OperationResult<Pair<TournamentTransfers, NewsResponse>> {
        // Scope and intent come from the enclosing ReloadAllBlock call, so the load runs under
        // that same coroutine scope and Orbit intent.
        return model.invokeGetInitialLoadResult(scope, intent)
    }
}
