/*
 * Carries out moderation through Apollo mutations: banning a user for a time or for good, deleting
 * a comment or a user post, and adding reactions to content. Each method runs one mutation and
 * then checks that the response holds that mutation's result. The mappers turn the domain
 * ContentType and VoteResult into the server's object class and reaction type inputs. The methods
 * share only the client and the mappers, so they can be called in any order.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_network.AddReactionsToContentMutation
import com.valvorix.core.core_network.DeleteCommentMutation
import com.valvorix.core.core_network.DeleteUserPostMutation
import com.valvorix.core.core_network.PermanentlyBanUserMutation
import com.valvorix.core.core_network.TemporaryBanUserMutation
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.VoteMapper
import com.valvorix.core.core_network.source.ContentVoteSource

/**
 * The moderators' mutations. A response without the mutation's result throws an
 * EmptyServerDataException named after the mutation, so the callers' result handler reports it.
 */
class AdminNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val contentReactionsMapper: VoteMapper,
    private val commonMapper: NetworkMapper,
    private val commentsMapper: CommentsMapper,
) : ContentVoteSource {

    /**
     * Runs TemporaryBanUserMutation for userId with until passed as given. Only a missing
     * usersMutations counts as a failure, and its contents are not read.
     */
    override suspend fun loadVoteCount(userId: String, until: Int) {
        val response = apolloClient.mutation(TemporaryBanUserMutation(id = userId, until = until)).execute()
        response.data?.usersMutations ?: throw EmptyServerDataException("TemporaryBanUserMutation")
    }

    /**
     * Deletes commentId on the object contentId, whose object class comes from commentsMapper, the
     * mapper CommentNetworkSourceImpl also uses.
     */
    override suspend fun submitContentVote(contentId: String, commentId: String, contentType: ContentType) {
        val response = apolloClient.mutation(
            DeleteCommentMutation(
                commentId = commentId,
                objectId = contentId,
                objectClass = commentsMapper.toObjectClass(contentType),
            )
        ).execute()
        response.data?.commentsMutations?.delete ?: throw EmptyServerDataException("DeleteCommentMutation")
    }

    /**
     * A permanent ban, with the same check as the temporary one but no end time.
     */
    override suspend fun loadVoteStatus(userId: String) {
        val response = apolloClient.mutation(PermanentlyBanUserMutation(userId)).execute()
        response.data?.usersMutations ?: throw EmptyServerDataException("PermanentlyBanUserMutation")
    }

    /**
     * Deletes the user post contentId, and a null delete result throws.
     */
    override suspend fun removeContentVote(contentId: String) {
        val response = apolloClient.mutation(DeleteUserPostMutation(contentId)).execute()
        response.data?.postMutations?.delete ?: throw EmptyServerDataException("DeleteUserPostMutation")
    }

    /**
     * count goes into the mutation's value. voteResult picks the reaction, and the content type is
     * mapped to the rating object class through commonMapper.
     */
    override suspend fun submitVoteWithCount(
        contentId: String,
        reactionType: ContentType,
        voteResult: VoteResult,
        count: Int,
    ): String {
        val response = apolloClient.mutation(
            AddReactionsToContentMutation(
                id = contentId,
                reactionType = contentReactionsMapper.toReactionTypeInput(voteResult),
                objectType = commonMapper.toRatingLikesObjectClass(reactionType),
                value = count,
            )
        ).execute()
        // Gives the objectID the server echoes back, and throws when it is missing.
        return response.data?.reactionsMutations?.react?.objectID
            ?: throw EmptyServerDataException("AddReactionsToContentMutation")
    }
}
