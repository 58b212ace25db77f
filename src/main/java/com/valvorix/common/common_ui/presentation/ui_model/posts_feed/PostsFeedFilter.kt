package com.valvorix.common.common_ui.presentation.ui_model.posts_feed

/** The order of the posts feed; its ordinal is what the feed screen saves and restores. */
enum class PostsFeedFilter {
    POPULAR,
    NEW,
    EDITORIAL,
}
