package com.valvorix.core.core_network.models

import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.posts.PostData

/** One post with its first comments and the matches it links, as the post screen reads it. */
data class PostResponse(
    val postData: PostData?,
    val commentThreads: CommentThreadsPage?,
    val matches: List<MatchResponse>,
)
