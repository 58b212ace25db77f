/*
 * Ties a VoteResult reaction and an integer value to a content id and its ContentType.
 */
package com.valvorix.common.common_models.domain.vote

import com.valvorix.common.common_models.domain.ContentType

data class ContentReactionsData(
    val contentId: String,
    val contentType: ContentType,
    val reactionType: VoteResult,
    val value: Int,
)
