package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.vote.VoteResult

/** The moderators' actions on users and content (AdminNetworkSourceImpl, not written yet). */
interface ContentVoteSource {
    /** Bans the user until the given time, in epoch seconds. */
    suspend fun loadVoteCount(userId: String, until: Int)
    /** Deletes a user's comment under the content. */
    suspend fun submitContentVote(contentId: String, commentId: String, contentType: ContentType)
    /** Bans the user for good. */
    suspend fun loadVoteStatus(userId: String)
    /** Deletes a user's post. */
    suspend fun removeContentVote(contentId: String)
    /** Adds count reactions of one kind to the content; gives the content's id. */
    suspend fun submitVoteWithCount(contentId: String, reactionType: ContentType, voteResult: VoteResult, count: Int): String
}
