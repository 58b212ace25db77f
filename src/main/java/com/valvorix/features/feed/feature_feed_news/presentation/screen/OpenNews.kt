/*
 * Opens a news item as a URL when its link is non-empty, otherwise in-app by its id.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

internal fun NewsFeedViewModel.openNews(link: String, newsId: String) {
    if (link.isNotEmpty()) {
        this.getAppNavigator().openUrl(link)
    } else {
        this.getAppNavigator().showNewsContentScreen(newsId)
    }
}
