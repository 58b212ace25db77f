/*
 * Restarts loading of the table screen. It shows the placeholder, starts the main load, then
 * fetches the header banner ad and writes it into state.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.reloadData(forceReload: Boolean, intent: SimpleSyntax<TableScreenState, *>) {
    // A load already in progress is only restarted when forced
    if (intent.state.loading && !forceReload) return
    // The placeholder is set before proceedLoading runs, so the screen switches to it before any
    // loading starts.
    intent.reduce { stateReducer.showPlaceholder(state, config) }
    proceedLoading()
    // The ad is written only on the success path of onSuccessSuspend. On failure, the ads already
    // in state stay as they were.
    headerBannerAdInteractor.execute()
        .onSuccessSuspend { adsHeaderBannerModel -> reloadDataRefresh(adsHeaderBannerModel, intent) }
}
