/*
 * Builds CommentsComponent over CommentsNetworkSourceImpl, whose client talks to a local
 * ContentServer. Two reads go through the same graph: the comment filters for one news item and
 * the number of a user's comments. The server starts when the test class is constructed and is
 * shut down in stop(), together with the header provider taken from serverClient.
 */
package com.valvorix.common.common_bl.comments

import android.app.Application
import com.valvorix.common.common_bl.comments.di.CommentsComponent
import com.valvorix.common.common_bl.comments.di.CommentsDependencies
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The comments component as the app builds it (CommentsComponent.create), over the network source, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsComponentTest {
    /**
     * Started with 0; the test reads the actual address back through url().
     */
    private val server = ContentServer().apply { start(0) }
    private val app = buildAppComponent()
    /**
     * lateinit because it only exists once serverClient runs inside the test.
     */
    private lateinit var headers: HeaderInterceptorProvider

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun aNewsItemsCommentFiltersAreItsSuperTagsAmongTheAppsConfig() = runBlocking {
        // serverClient returns the client used by the source and the header provider that stop()
        // disposes.
        val (apollo, h) = serverClient(server.url(), app)
        headers = h
        val comments = CommentsComponent.create(object : CommentsDependencies {
            override fun getResultHandler() = app.resultHandler
            override fun getCommentsNetworkSource() = CommentsNetworkSourceImpl(apollo, CommentsMapper(), PaginationMapper())
        })

        val filters = comments.getCommentsFiltersInfoInteractor.execute("7001", ContentType.NEWS).getOrThrow()

        // The news item has one super tag, and it appears both in the full list and in the comment
        // filters.
        assertEquals(listOf("fc_dynamo_kiev"), filters.allSuperTags.map { it.id })
        assertEquals(listOf("fc_dynamo_kiev"), filters.commentsSuperTags.map { it.id })
        // The user comments come through the same graph.
        assertEquals(3, comments.commentsInteractor.getUserComments("u3", 1, 20).getOrThrow().comments.size)
    }
}
