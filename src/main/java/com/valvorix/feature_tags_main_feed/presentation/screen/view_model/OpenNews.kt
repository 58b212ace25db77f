package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

// Opens the link when one is given, otherwise the news screen by its id
internal fun openNews(
    link: String,
    viewModel: MainFeedViewModel,
    newsId: String,
) {
    // Only emptiness is checked, so a link of blanks is still opened.
    if (link.isNotEmpty()) {
        viewModel.appNavigator.openLink(link)
    } else {
        viewModel.appNavigator.openNews(newsId)
    }
}
