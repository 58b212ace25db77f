package com.valvorix.features.feature_vote_core

import android.app.Application
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_network.source.VoteResultSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponentHolder
import com.valvorix.features.feature_vote_core.domain.VoteResult2
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoteTest {

    /** Keeps the likes per content as the server would and records each call. */
    private class Server : VoteResultSource {
        val calls = mutableListOf<String>()
        private val likes = mutableMapOf<String, Int>()
        override suspend fun submitVote(entityId: String, entityType: ContentType, value: VoteResult): Result2<Int> {
            calls += "add $value $entityType $entityId"
            return Result2.Success(likes.merge(entityId, if (value == VoteResult.VOTE_UP) 1 else -1, Int::plus)!!)
        }
        override suspend fun cancelVote(entityId: String, entityType: ContentType, value: VoteResult): Result2<Int> {
            calls += "remove $value $entityType $entityId"
            return Result2.Success(likes.merge(entityId, if (value == VoteResult.VOTE_UP) -1 else 1, Int::plus)!!)
        }
    }

    @Test
    fun aVoteIsSentTakenBackAndToldToOtherScreensOnlyWhenSignedIn() = runBlocking {
        val server = Server()
        val settings = buildSettingsComponent().getUserSettings().apply { setUserData(id = "", name = "", logo = "", token = "") }
        val votes = VoteCoreComponentHolder.create(object : FeatureVoteCoreComponent {
            override fun getCoroutineDispatchers() = buildAppComponent().dispatchers
            override fun getUserSettings() = settings
            override fun getNetworkSource() = server
        }).getVoteInteractor()

        val signedOut = votes.makeVote("p1", ContentType.POST, VoteResult.VOTE_UP, VoteRatingModel.empty())
        assertTrue((signedOut as Result2.Error).error is NotAuthException)

        settings.setUserData(id = "u1", name = "Fan", logo = "", token = "t")
        val otherScreen = async { votes.subscribeToVoteChanges("p1", ContentType.POST, "feed").first() }
        yield()
        val up = votes.makeVote("p1", ContentType.POST, VoteResult.VOTE_UP, VoteRatingModel.empty(), "post").getOrThrow()
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 1), up)
        assertEquals(VoteResult2("p1", up), otherScreen.await())

        val back = votes.makeVote("p1", ContentType.POST, VoteResult.VOTE_UP, up).getOrThrow()
        assertEquals(VoteRatingModel(VoteResult.UNKNOWN, 0), back)
        assertEquals(listOf("add VOTE_UP POST p1", "remove VOTE_UP POST p1"), server.calls)
    }
}
