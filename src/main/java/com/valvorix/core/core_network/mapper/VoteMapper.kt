/*
 * Converts between vote results and the types used by the add-reaction mutation.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_network.AddReactionsToContentMutation
import com.valvorix.core.core_network.type.ReactionTypeInput

class VoteMapper {

    /**
     * A null reaction gives null. Otherwise the content type is always POST and the value is fixed
     * at 5, whatever the vote.
     */
    fun toVote(react: AddReactionsToContentMutation.React?, reactionType: VoteResult): ContentReactionsData? {
        return react?.let {
            ContentReactionsData(
                contentId = it.objectID,
                contentType = ContentType.POST,
                reactionType = reactionType,
                value = 5
            )
        }
    }

    /**
     * Only up and down votes map. Any other VoteResult throws a RuntimeException.
     */
    fun toReactionTypeInput(type: VoteResult): ReactionTypeInput {
        return when (type) {
            VoteResult.VOTE_DOWN -> ReactionTypeInput.DISLIKE
            VoteResult.VOTE_UP -> ReactionTypeInput.LIKE
            else -> throw RuntimeException("unknown reaction type input $type")
        }
    }
}
