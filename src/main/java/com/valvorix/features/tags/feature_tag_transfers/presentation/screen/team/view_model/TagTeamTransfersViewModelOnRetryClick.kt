/*
 * Maps the id of a tapped retry item to the paging load it retries; unknown ids are ignored.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

internal suspend fun TagTeamTransfersViewModel.onRetryClickAction(itemId: String) {
    if (itemId == "transfers_bottom_retry_item_id") {
        invokeLoadNextTransfers()
    } else if (itemId == "news_bottom_retry_item_id") {
        invokeLoadNextNews()
    }
}
