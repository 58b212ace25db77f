package com.valvorix.common.common_bl.posts.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.posts.PostsFeedResult

/** A page of a tag's newest posts. */
interface GetTagPostsInteractor {
    suspend fun execute(tagId: String, pageSize: Int, currentPage: Int): Result2<PostsFeedResult>
}
