package com.valvorix.features.clubs.club_feed.presentation.main.view_model

// Opens the link directly when one is given, otherwise navigates by the news id.
internal fun newsClick(model: ClubFeedMainViewModel, link: String, newsId: String) {
    // Only an empty link falls back to navigating by newsId.
    if (link.isNotEmpty()) {
        model.navigator.openUrl(link)
    } else {
        model.navigator.showNewsContentScreen(newsId)
    }
}
