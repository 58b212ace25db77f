/*
 * Routes a tap on a best-posts relation by its type: a blog id opens the blog, and an author id
 * opens the profile.
 */
package com.valvorix.features.feed.feature_feed_news.presentation.screen

import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType

internal fun NewsFeedViewModel.onPostRelationClick(
    type: BestPostsItemUIRelationType,
    id: String,
) = when (type) {
    BestPostsItemUIRelationType.BLOG -> this.openBlog(id)
    BestPostsItemUIRelationType.AUTHOR -> this.openProfile(id)
}
