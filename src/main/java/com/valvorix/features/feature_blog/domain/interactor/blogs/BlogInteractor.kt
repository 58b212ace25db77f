package com.valvorix.features.feature_blog.domain.interactor.blogs

import com.valvorix.common.common_models.domain.content_subscriptions.BlogResponseModel
import kotlinx.coroutines.flow.Flow

interface BlogInteractor {
    /** reload = true starts again from the first page (with the blog's info), false loads the next page. */
    fun getBlogPosts(blogId: String, reload: Boolean = true): Flow<BlogResponseModel>
}
