package com.valvorix.features.feed.feature_feed_news.presentation.screen.update_indicator

import android.widget.FrameLayout

/** The "new news" pill shown over the news list; a click reloads the feed. */
interface UpdateIndicator {
    fun show(container: FrameLayout, newNewsCount: Int, onUpdateClick: () -> Unit)
    fun hide()
}
