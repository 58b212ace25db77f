package com.valvorix.common.common_bl.posts.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.posts.PostsFeedResult

/** A tag's posts, newest or most popular, a page at a time. */
interface PostsRepository {
    suspend fun getTagPopularPosts(tagId: String, pageSize: Int, pageNumber: Int): Result2<PostsFeedResult>
    suspend fun getTagPosts(tagId: String, pageSize: Int, pageNumber: Int): Result2<PostsFeedResult>
}
