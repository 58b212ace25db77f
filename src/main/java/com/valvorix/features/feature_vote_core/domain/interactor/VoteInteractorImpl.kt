/*
 * Sends a vote or cancellation through VoteRepository on the io dispatcher and publishes each
 * success on one shared flow. makeVote checks sign-in, picks the repository call, builds the new
 * VoteRatingModel and emits it; subscribeToVoteChanges filters that same flow for each subscriber.
 */
package com.valvorix.features.feature_vote_core.domain.interactor

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import com.valvorix.features.feature_vote_core.domain.repository.VoteRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Votes for the signed-in user. Voting the value already given takes the vote back; any other value
 * replaces it. Every successful vote is told to the subscribers of that content type, except the one
 * that made it (same non-empty extra), so other open screens show the new rating.
 */
class VoteInteractorImpl(
    private val voteRepository: VoteRepository,
    private val userDataLocalSource: UserDataLocalSource,
    private val dispatchers: CoroutineDispatchers,
) : VoteInteractor {

    private class VoteChange(val contentType: ContentType, val extra: String, val result: ContentVoteResult)

    /**
     * No replay: collectors see only votes made after they start collecting. With no collectors an
     * emit is dropped, and emit suspends once 64 values are waiting for a slow collector.
     */
    private val changes = MutableSharedFlow<VoteChange>(extraBufferCapacity = 64)

    override suspend fun makeVote(
        contentId: String,
        contentType: ContentType,
        voteResult: VoteResult,
        voteRatingModel: VoteRatingModel,
        extra: String,
    ): Result2<VoteRatingModel> = withContext(dispatchers.io) {
        /**
         * Without a user id the call fails with NotAuthException before any repository call or
         * emission.
         */
        if (userDataLocalSource.getUserId().isEmpty()) return@withContext Result2.Error(NotAuthException())
        /**
         * For example, if selfVoteResult is X and voteResult is X, cancelVote runs and
         * selfVoteResult becomes UNKNOWN; from UNKNOWN, voting X calls makeVote.
         */
        val cancel = voteRatingModel.selfVoteResult == voteResult
        val result = if (cancel) {
            voteRepository.cancelVote(contentId, contentType, voteResult)
        } else {
            voteRepository.makeVote(contentId, contentType, voteResult)
        }
        when (result) {
            is Result2.Success -> {
                // The rating count comes from the repository's Int, not from local arithmetic; an
                // error is returned as is, with nothing emitted.
                val rating = VoteRatingModel(
                    selfVoteResult = if (cancel) VoteResult.UNKNOWN else voteResult,
                    voteRating = result.data,
                )
                changes.emit(VoteChange(contentType, extra, ContentVoteResult(contentId, rating)))
                Result2.Success(rating)
            }
            is Result2.Error -> result
        }
    }

    /**
     * Each filter narrows one field. An empty contentId takes every item of the type, and a
     * subscriber with extra a skips changes made with extra a but gets those made with b or with
     * an empty extra.
     */
    override fun subscribeToVoteChanges(contentId: String, contentType: ContentType, extra: String): Flow<ContentVoteResult> =
        changes
            .filter { it.contentType == contentType }
            .filter { contentId.isEmpty() || it.result.id == contentId }
            .filter { extra.isEmpty() || it.extra != extra }
            .map { it.result }
}
