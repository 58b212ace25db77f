package com.valvorix.common.common_ui.presentation.ui_model.best_posts

/** Whether a best post is shown by its author or by its blog. */
enum class BestPostsItemUIRelationType {
    AUTHOR,
    BLOG,
}
