/*
 * Checks that each moderation interactor from AdminComponentImpl.create reaches its
 * ContentVoteSource method with the same arguments; the source appends one readable line per call.
 * The calls run one after another, so the expected list follows their order. The last step shows
 * an error thrown by the source being returned as Result2.Error.
 */
package com.valvorix.common.common_bl

import com.valvorix.common.common_bl.admin.di.AdminApi
import com.valvorix.common.common_bl.admin.di.AdminComponentImpl
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.source.ContentVoteSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModerationTest {

    /** Records what the moderators' actions send; a ban of "broken" fails as the server would. */
    private class ServerLog : ContentVoteSource {
        val sent = mutableListOf<String>()
        override suspend fun loadVoteCount(userId: String, until: Int) {
            // It throws before appending, so the failed ban adds nothing to sent.
            if (userId == "broken") error("server refused")
            sent += "temporary ban $userId until $until"
        }
        override suspend fun submitContentVote(contentId: String, commentId: String, contentType: ContentType) {
            sent += "delete comment $commentId of $contentType $contentId"
        }
        override suspend fun loadVoteStatus(userId: String) { sent += "permanent ban $userId" }
        override suspend fun removeContentVote(contentId: String) { sent += "delete post $contentId" }
        /**
         * The reaction interactor hands back this returned content id, which is why "p2" is
         * expected below.
         */
        override suspend fun submitVoteWithCount(contentId: String, reactionType: ContentType, voteResult: VoteResult, count: Int): String {
            sent += "$count $voteResult on $reactionType $contentId"
            return contentId
        }
    }

    @Test
    fun moderatorsActionsReachTheServerAndAFailedBanComesBackAsAnError() = runBlocking {
        val server = ServerLog()
        val admin = AdminComponentImpl.create(object : AdminApi {
            override fun getAdminNetworkSource() = server
            // Each call builds a new app component to get its result handler.
            override fun getResultHandler() = buildAppComponent().resultHandler
        })

        // The until value reaches the source as the same Int and is logged without the digit
        // separators.
        admin.temporaryBanUserInteractor().execute("u1", 1_700_000_000).getOrThrow()
        admin.permanentlyBanUserInteractor().execute("u2").getOrThrow()
        admin.deleteUserPostInteractor().execute("p1").getOrThrow()
        admin.deleteUserCommentInteractor().deleteComment("n1", "c1", ContentType.NEWS).getOrThrow()
        // No count is passed here, yet the log expects 1, so the interactor supplies a count of 1
        // itself.
        val reacted = admin.addReactionsToContentInteractor().execute("p2", VoteResult.VOTE_UP, ContentType.POST).getOrThrow()

        assertEquals("p2", reacted)
        assertEquals(
            listOf(
                "temporary ban u1 until 1700000000",
                "permanent ban u2",
                "delete post p1",
                "delete comment c1 of NEWS n1",
                "1 VOTE_UP on POST p2",
            ),
            server.sent,
        )
        // This runs after the log check, but the failed call adds no line to sent either way.
        assertTrue(admin.temporaryBanUserInteractor().execute("broken", 1) is Result2.Error)
    }
}
