package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult

/** Likes on content: each call gives the new like count. */
interface VoteResultSource {
    suspend fun submitVote(entityId: String, entityType: ContentType, value: VoteResult): Result2<Int>

    suspend fun cancelVote(entityId: String, entityType: ContentType, value: VoteResult): Result2<Int>
}
