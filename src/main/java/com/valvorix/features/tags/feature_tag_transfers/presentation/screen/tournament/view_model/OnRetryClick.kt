package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

private fun TagTournamentTransfersViewModel.onRetryClick(itemId: String) {
    // The item id picks which list to retry; any other id does nothing.
    when (itemId) {
        "transfers_bottom_retry_item_id" -> retryLoadTransfers()
        "news_bottom_retry_item_id" -> loadNextNewsBridge()
    }
}
