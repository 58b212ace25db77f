package com.valvorix.features.content.feature_content_post.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.PostResponse

/** Loads one post with its first comments, filtered by a comments super tag. */
interface PostRepository {

    suspend fun getPost(postId: String, langCode: String?, superTagFilter: String?): Result2<PostResponse>
}
