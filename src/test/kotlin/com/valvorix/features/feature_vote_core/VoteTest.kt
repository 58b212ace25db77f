/*
 * Runs the vote interactor built by VoteCoreComponentHolder against a local ContentServer on a
 * free port, reached through the client pair that serverClient returns. The test logs out first
 * and expects a vote made while signed out to fail with NotAuthException. It then signs in and
 * checks three things: a like raises the rating, a subscriber for the same news item receives that
 * new rating, and a second like passed the previous result withdraws it. Every test closes the
 * client and stops the server afterwards.
 */
package com.valvorix.features.feature_vote_core

import android.app.Application
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.source.impl.VoteNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_vote_core.di.FeatureVoteCoreComponent
import com.valvorix.features.feature_vote_core.di.VoteCoreComponentHolder
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import contentserver.ContentServer
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Votes through the vote component the app builds, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VoteTest {
    /**
     * start(0) lets the server take a free port; url() then gives the address the client uses.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * The first part is the connection passed to auth and to the network source; the second is
     * disposed in stop().
     */
    private val connection = serverClient(server.url(), utils)

    @After
    fun stop() {
        // The client is disposed before the server stops.
        connection.second.dispose()
        server.stop()
    }

    @Test
    fun aVoteIsSentTakenBackAndToldToOtherScreensOnlyWhenSignedIn() {
        val auth = authInteractor(connection.first, utils, settings)
        runWithMainLooper { auth.logout() } // the settings core is shared by the tests of this run
        val votes = VoteCoreComponentHolder.create(object : FeatureVoteCoreComponent {
            override fun getCoroutineDispatchers() = utils.dispatchers
            override fun getUserSettings() = settings.userSettings
            override fun getNetworkSource() = VoteNetworkSourceImpl(connection.first, NetworkMapper())
        }).getVoteInteractor()

        // Signed out, the vote is expected to come back as an error value, not as a thrown
        // exception.
        val signedOut = runBlocking { votes.makeVote("7002", ContentType.NEWS, VoteResult.VOTE_UP, VoteRatingModel.empty()) }
        assertTrue((signedOut as Result2.Error).error is NotAuthException)

        runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        runBlocking {
            // Starts collecting before the vote; first() completes with the first change for news
            // 7002 seen by the "feed" screen.
            val otherScreen = async { votes.subscribeToVoteChanges("7002", ContentType.NEWS, "feed").first() }
            // Gives the collector a turn to subscribe before the vote is sent.
            yield()
            // News 7002 has 3 likes and 1 dislike on the server, a rating of 2; the fan's like makes 3,
            // and taking it back 2 again.
            val up = votes.makeVote("7002", ContentType.NEWS, VoteResult.VOTE_UP, VoteRatingModel.empty(), "news").getOrThrow()
            assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 3), up)
            // The other screen receives the same rating the voter got, under the news id.
            assertEquals(ContentVoteResult("7002", up), otherScreen.await())

            // The only difference from the first call is the previous state passed in, up instead
            // of empty, and the vote becomes UNKNOWN.
            val back = votes.makeVote("7002", ContentType.NEWS, VoteResult.VOTE_UP, up).getOrThrow()
            assertEquals(VoteRatingModel(VoteResult.UNKNOWN, 2), back)
        }
        // Leaves the shared settings signed out for the tests that follow.
        runWithMainLooper { auth.logout() }
    }
}
