/*
 * Runs CommentsFeedInteractorImpl over the real CommentsFeedRepositoryImpl, with Server answering
 * in place of the network source. Each test makes a fresh interactor, calls reloadData first and
 * then loadMoreCommentResponses, onCommentAdded or loadMoreComments, taking the single value each
 * returned flow emits. The interactor keeps each thread's reply cursor and counts between these
 * calls, so they must run in this order. Server logs every cursor it is asked with, which lets the
 * tests check which cursor each follow-up request carries.
 */
package com.valvorix.features.feature_comments.domain

import android.app.Application
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.source.CommentsFeedSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_comments.data.repository.CommentsFeedRepositoryImpl
import com.valvorix.features.feature_comments.domain.interactor.comments.CommentsFeedInteractorImpl
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The comment list rules: threads, their responses and load-more rows, and what a failure shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsFeedTest {

    /**
     * Builds a top-level comment whose fields are all fixed except the id and its text, so two
     * calls with the same id are equal in assertEquals.
     */
    private fun parent(id: String) = ParentCommentModel(
        id = id, userName = "fan", userId = "u2", avatar = "", comment = "text $id", dateTime = 0L, selfComment = false,
        voteRatingModel = VoteRatingModel.empty(), deleted = false, hidden = false, authorHasActivePremium = null, appName = "",
    )

    /**
     * Builds a reply tied to the given top-level comment through parentCommentModel.
     */
    private fun response(id: String, parent: ParentCommentModel) = CommentResponseModel(
        id = id, userName = "fan", userId = "u2", avatar = "", comment = "reply $id", dateTime = 0L, selfComment = false,
        voteRatingModel = VoteRatingModel.empty(), deleted = false, hidden = false, authorHasActivePremium = null, appName = "",
        parentCommentModel = parent,
    )

    /** Answers from a fixed page and a queue of response pages; records the cursors it is asked with. */
    private class Server(
        val page: CommentThreadsPage?,
        val responsePages: ArrayDeque<Pair<List<Any>, CommentsPagination>> = ArrayDeque(),
    ) : CommentsFeedSource {
        // One entry per request, in call order: loadComments adds its commentsCursor, which is
        // null on a first page, and loadMoreCommentResponses adds pagination.cursor rather than
        // its cursor argument.
        val cursors = mutableListOf<String?>()
        // These endpoints answer with empty lists; loadUserComments throws through error if it is
        // ever called.
        override suspend fun loadCommentsSuperTagsConfig() = emptyList<com.valvorix.common.common_models.domain.comments.CommentSuperTagModel>()
        override suspend fun loadCommentsSuperTags(objectId: String, contentType: ContentType) = emptyList<String>()
        override suspend fun loadUserComments(userId: String, offset: Int, limit: Int) = error("not used")
        override suspend fun loadCommentsParentTags(objectId: String, contentType: ContentType) = emptyList<String>()
        override suspend fun loadComments(
            objectId: String, contentType: ContentType, sortType: SortType, commentsCursor: String?,
            commentsCount: Int, childrenCount: Int, pageCursor: String, superTag: String?,
        ): Result<CommentThreadsPage> {
            cursors += commentsCursor
            // With no page, every request fails with the message offline, which the failure test
            // reads back.
            return page?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("offline"))
        }
        override suspend fun loadMoreCommentResponses(
            parentId: String, objectId: String, contentType: ContentType, pagination: CommentsPagination,
            cursor: String, superTag: String?,
        ): Result<Pair<List<Any>, CommentsPagination>> {
            cursors += pagination.cursor
            // Each call takes the next queued page, and once the queue is empty the call fails, so
            // a thread gets as many successful reply loads as pages were queued.
            return responsePages.removeFirstOrNull()?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("offline"))
        }
    }

    /**
     * Sets the stored user to u1 before the interactor exists, and gives the current user the
     * image me.png, which reloadData reports as avatar.
     */
    private suspend fun interactor(server: Server): CommentsFeedInteractorImpl {
        val app = buildAppComponent()
        val userSettings = buildSettingsComponent().getUserSettings().apply { setUserData(id = "u1", name = "Me", logo = "", token = "t") }
        return CommentsFeedInteractorImpl(
            commentsFeedRepository = CommentsFeedRepositoryImpl(server, userSettings, app.resultHandler),
            userDataLocalSource = userSettings,
            dispatcherProvider = app.dispatchers,
            getCurrentUserInfoInteractor = object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1", image = "me.png"))
            },
        )
    }

    @Test
    fun aThreadShowsItsRepliesAndALoadMoreRowUntilAllRepliesAreIn() = runBlocking {
        val p1 = parent("p1")
        val p2 = parent("p2")
        val r1 = response("r1", p1)
        val r2 = response("r2", p1)
        val r3 = response("r3", p2)
        val r4 = response("r4", p1)
        val r5 = response("r5", p1)
        // p1 starts with 2 of its 5 replies and cursor c2; p2 has no pagination entry, so it gets
        // no load-more row. The queued pages bring one reply each, and the second says hasMore
        // false.
        val server = Server(
            CommentThreadsPage(
                parentComments = listOf(p1, p2),
                commentResponses = mapOf("p1" to listOf(r1, r2), "p2" to listOf(r3)),
                commentsResponsesPaginationMap = mapOf("p1" to CommentsPagination("c2", totalCount = 5, loadedCount = 2, hasMore = true)),
                hasMore = true,
                commentsCursor = "next",
            ),
            ArrayDeque(
                listOf(
                    listOf<Any>(r4) to CommentsPagination("c3", totalCount = 5, loadedCount = 0, hasMore = true),
                    listOf<Any>(r5) to CommentsPagination("c4", totalCount = 5, loadedCount = 0, hasMore = false),
                ),
            ),
        )
        val comments = interactor(server)

        // A null cursor asks for the first page; any sort type will do here.
        val first = comments.reloadData("n1", ContentType.NEWS, SortType.entries.first(), null).single()
        // Both parents get hasResponses. p1's replies end in a load-more row counting 5 - 2 = 3
        // left, while p2, with nothing more to load, flags its last reply instead.
        assertEquals(
            listOf(p1.copy(hasResponses = true), r1, r2, CommentResponsesPaginationModel("p1", 3), p2.copy(hasResponses = true), r3.copy(last = true)),
            first.data,
        )
        assertEquals("me.png", first.avatar)
        // endCursor is the page's commentsCursor, the one loadMoreComments is later given.
        assertEquals("next", first.endCursor)

        // 2 + 1 of 5 loaded: one more to show; then the last one, and the row goes.
        assertEquals(listOf(r4, CommentResponsesPaginationModel("p1", 2)), comments.loadMoreCommentResponses("p1", "n1", ContentType.NEWS).single().data)
        // This page says hasMore false, so no row follows r5. The expected counts come from
        // totalCount minus the replies held, not from the pages' loadedCount of 0.
        assertEquals(listOf(r5), comments.loadMoreCommentResponses("p1", "n1", ContentType.NEWS).single().data)

        // Only the cursor this request carries is checked, so its result is dropped.
        comments.loadMoreComments("n1", ContentType.NEWS, SortType.entries.first(), "next").single()
        // The first page starts from no cursor, a further page from the last one; replies continue from the thread's cursor.
        assertEquals(listOf(null, "c2", "c3", "next"), server.cursors)
    }

    @Test
    fun aPostedReplyCountsAsLoadedAndTheNextRepliesComeFromTheThreadsCursor() = runBlocking {
        val p1 = parent("p1")
        val r2 = response("r2", p1)
        val server = Server(
            CommentThreadsPage(
                listOf(p1), mapOf("p1" to listOf(response("r1", p1))),
                mapOf("p1" to CommentsPagination("c1", totalCount = 3, loadedCount = 1, hasMore = true)),
                hasMore = false, commentsCursor = "",
            ),
            ArrayDeque(listOf(listOf<Any>(r2) to CommentsPagination("c2", totalCount = 4, loadedCount = 0, hasMore = true))),
        )
        val comments = interactor(server)
        comments.reloadData("n1", ContentType.NEWS, SortType.entries.first(), null).single()
        // Posting a reply to p1 after the reload adds it to p1's loaded count without any request
        // to Server.
        comments.onCommentAdded(response("mine", p1))

        // r1, the posted reply and r2 of 4 loaded: one more to show.
        assertEquals(listOf(r2, CommentResponsesPaginationModel("p1", 1)), comments.loadMoreCommentResponses("p1", "n1", ContentType.NEWS).single().data)
        // The replies request uses c1, p1's cursor from the first page, so the posted reply leaves
        // the thread's cursor as it was; onCommentAdded made no request.
        assertEquals(listOf(null, "c1"), server.cursors)
    }

    @Test
    fun anEmptyOrFailedListShowsItsPlaceholderAndAFailedReplyLoadKeepsItsRow() = runBlocking {
        val p1 = parent("p1")
        // An empty but successful page: the list holds exactly one row, the empty placeholder,
        // rather than nothing.
        val empty = CommentThreadsPage(emptyList(), emptyMap(), emptyMap(), hasMore = false, commentsCursor = "")
        val emptyList = interactor(Server(empty)).reloadData("n1", ContentType.NEWS, SortType.entries.first(), null).single()
        assertEquals(1, emptyList.data.size)
        assertTrue(emptyList.data.single() is EmptyItem)

        // A failed first page replaces the list with one ErrorItem and keeps the source's
        // exception as error.
        val failed = interactor(Server(null)).reloadData("n1", ContentType.NEWS, SortType.entries.first(), null).single()
        assertTrue(failed.data.single() is ErrorItem)
        assertEquals("offline", failed.error?.message)

        // p1 has 4 replies to load and none loaded; with no queued response pages, its replies
        // request fails.
        val page = CommentThreadsPage(
            listOf(p1), emptyMap(), mapOf("p1" to CommentsPagination("c1", totalCount = 4, loadedCount = 0, hasMore = true)),
            hasMore = false, commentsCursor = "",
        )
        val comments = interactor(Server(page))
        comments.reloadData("n1", ContentType.NEWS, SortType.entries.first(), null).single()
        val retry = comments.loadMoreCommentResponses("p1", "n1", ContentType.NEWS).single()
        // After the failure the thread's row comes back with the full 4 still to load, alongside
        // the error.
        assertEquals(listOf(CommentResponsesPaginationModel("p1", 4)), retry.data)
        assertTrue(retry.error != null)
    }
}
