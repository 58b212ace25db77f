/*
 * Adds or removes a reaction on a piece of content through Apollo mutations and reports the rating
 * that results. Both methods map the content type and vote through the network mapper, run one
 * mutation, and derive the rating from the like and dislike counts the server returns. Any
 * Exception is folded into Result2, so none escapes these calls.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_network.AddReactionMutation
import com.valvorix.core.core_network.CancelReactionMutation
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.source.VoteResultSource

class VoteNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val commonMapper: NetworkMapper,
) : VoteResultSource {

    override suspend fun submitVote(
        entityId: String,
        entityType: ContentType,
        value: VoteResult,
    ): Result2<Int> = try {
        // Mapping runs inside the try, so a mapper that throws produces Result2.Error.
        val objectClass = commonMapper.toRatingLikesObjectClass(entityType)
        val reactionType = commonMapper.toReactionTypeInput(value)
        val response = apolloClient.mutation(AddReactionMutation(entityId, objectClass, reactionType)).execute()
        // Success carries the rating (likes minus dislikes, as the lists show it) the server
        // returns after the reaction. A missing count gives Error, not zero.
        with(response.data?.reactionsMutations?.react?.`object`?.let { it.likeCount - it.dislikeCount }) {
            if (this != null) {
                Result2.Success(this)
            } else {
                Result2.Error(EmptyServerDataException("makeVote error"))
            }
        }
    } catch (e: Exception) {
        Result2.Error(e)
    }

    override suspend fun cancelVote(
        entityId: String,
        entityType: ContentType,
        value: VoteResult,
    ): Result2<Int> = try {
        // These are the same mapper calls as in submitVote, so a cancel with the same entityType
        // and value sends the object class and reaction type used when adding.
        val objectClass = commonMapper.toRatingLikesObjectClass(entityType)
        val reactionType = commonMapper.toReactionTypeInput(value)
        val response = apolloClient.mutation(CancelReactionMutation(entityId, objectClass, reactionType)).execute()
        // Same as makeVote, but the counts are read from the remove result rather than react.
        with(response.data?.reactionsMutations?.remove?._object?.let { it.likeCount - it.dislikeCount }) {
            if (this != null) {
                Result2.Success(this)
            } else {
                Result2.Error(EmptyServerDataException("cancelVote error"))
            }
        }
    } catch (e: Exception) {
        Result2.Error(e)
    }
}
