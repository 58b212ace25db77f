/*
 * Loads top-level comments and their nested responses from a repository and turns each result into
 * a CommentsPageModel, emitted once per call by a cold Flow that runs on the background
 * dispatcher. The shared state is a per-instance map from parent comment id to response
 * pagination. reloadData clears it and refills it from the first page, loadMoreComments merges in
 * entries from later pages, and loadMoreCommentResponses reads and advances one parent's entry.
 * onCommentAdded bumps counts in an existing entry, and restorePagination replaces the map
 * outright. Repository errors and thrown exceptions both become a page model that carries the
 * error instead of failing the flow.
 */
package com.valvorix.features.feature_comments.domain.interactor.comments

import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel
import com.valvorix.common.common_models.domain.comments.CommentThreadsPage
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.comments.CommentsPagination
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_models.domain.extensions.unwrap
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_comments.domain.repository.CommentsFeedRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class CommentsFeedInteractorImpl(
    private val commentsFeedRepository: CommentsFeedRepository,
    private val userDataLocalSource: UserDataLocalSource,
    private val dispatcherProvider: CoroutineDispatchers,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
) : CommentsInteractor {

    /**
     * Keyed by parent comment id. onCommentAdded and updatePagination only rewrite entries that
     * already exist, so neither of them ever adds a parent to the map.
     */
    private val paginationMap = mutableMapOf<String, CommentsPagination>()
    private var pageCounter = 0

    /**
     * Fetches the page after endCursor with perPage MAX_SIZE and answerCount 3. Unlike reloadData,
     * it keeps the existing pagination entries, and createLoadedState merges the new page's
     * entries over them.
     */
    override fun loadMoreComments(
        contentId: String,
        contentType: ContentType,
        sortType: SortType,
        endCursor: String,
        superTagFilter: String?,
    ): Flow<CommentsPageModel> {
        return flow {
            val result = commentsFeedRepository.getComments(
                contentId = contentId,
                sectionName = contentType,
                sortType = sortType,
                perPage = MAX_SIZE,
                answerCount = 3,
                endCursor = endCursor,
                superTagId = superTagFilter,
            )

            val state = when (result) {
                is Result2.Success -> {
                    createLoadedState(result.data)
                }

                is Result2.Error -> {
                    createErrorState(result.error)
                }
            }
            emit(state)
        }.catch { error ->
            Logger.logError(error)
            // Anything thrown by the repository call or the state mapping ends up here and is
            // emitted as an error page, so collectors receive a value instead of an exception.
            emit(createErrorState(error))
        }.flowOn(dispatcherProvider.getBackground())
    }

    override fun restorePagination(commentsResponsesPaginationMap: Map<String, CommentsPagination>) {
        // Clearing first means that entries missing from the given map are dropped rather than
        // kept from earlier loads.
        this.paginationMap.clear()
        this.paginationMap.putAll(commentsResponsesPaginationMap)
    }

    override fun reloadData(
        contentId: String,
        contentType: ContentType,
        sortType: SortType,
        superTagFilter: String?,
    ): Flow<CommentsPageModel> = flow {
        // Reset before any request, so a reload starts from an empty map that only the first page
        // refills, in createReloadedState.
        paginationMap.clear()
        pageCounter = 0

        // coroutineScope runs the three async calls concurrently. If any of them fails, the others
        // are cancelled and the exception is rethrown into the flow, where catch turns it into a
        // reload error page.
        coroutineScope {
            val commentsDeferred = async {
                commentsFeedRepository.getInitialComments(
                    contentId = contentId,
                    sectionName = contentType,
                    sortType = sortType,
                    perPage = MAX_SIZE,
                    answerCount = 3,
                    superTagId = superTagFilter,
                )
            }
            val userIdDeferred = async { fetchUserId() }
            val userAvatarDeferred = async { fetchUserAvatar() }

            // Only the comments result decides between success and error. On error the user id and
            // avatar deferreds are never awaited, yet coroutineScope still waits for them to
            // finish before it returns.
            val allCommentsResult = commentsDeferred.await()

            val state = when (allCommentsResult) {
                is Result2.Success -> {
                    val authorUserId = fetchUserId()
                    val userId = userIdDeferred.await()
                    val avatar = userAvatarDeferred.await()
                    createReloadedState(authorUserId, allCommentsResult.data, userId, avatar)
                }

                is Result2.Error -> {
                    createReloadErrorState(allCommentsResult.error)
                }
            }
            emit(state)
        }
    }.catch { error ->
        Logger.logError(error)
        emit(createReloadErrorState(error))
    }.flowOn(dispatcherProvider.getBackground())

    /**
     * Only responses affect pagination. A new reply raises its parent's totalCount and loadedCount
     * by one each. A parent without an entry is left untouched, and top-level comments are
     * ignored.
     */
    override fun onCommentAdded(comment: CommentModel) {
        if (comment is CommentResponseModel) {
            val parentCommentId = comment.parentCommentModel.id
            paginationMap[parentCommentId]?.let { existingPagination ->
                paginationMap[parentCommentId] = existingPagination.copy(
                    totalCount = existingPagination.totalCount + 1,
                    loadedCount = existingPagination.loadedCount + 1,
                )
            }
        }
    }

    override fun loadMoreCommentResponses(
        parentId: String,
        contentId: String,
        contentType: ContentType,
        superTagFilter: String?,
    ): Flow<CommentsPageModel> = flow {
        // Relies on an entry for parentId having been stored earlier by a comments load or by
        // restorePagination.
        val currentPagination = paginationMap[parentId].unwrap()

        val result = commentsFeedRepository.getCommentResponses(
            parentCommentId = parentId,
            contentId = contentId,
            sectionName = contentType,
            pagination = currentPagination,
            superTagId = superTagFilter,
        )

        val state = when (result) {
            is Result2.Success -> {
                val (responses, newPagination) = result.data

                // Must run before the cursor is built below, because buildPaginationCursor reads
                // the updated entry from paginationMap rather than from newPagination.
                updatePagination(parentId, responses, newPagination)

                // Example: 5 returned responses with the updated entry's hasMore true give 6
                // items, the last being a cursor for parentId. If hasMore is false, only the 5
                // responses are listed.
                val responsesWithPagination = buildList {
                    addAll(responses)
                    buildPaginationCursor(parentId, paginationMap[parentId])?.let { add(it) }
                }

                CommentsPageModel(
                    data = responsesWithPagination,
                    loading = newPagination.hasMore,
                    hasNextPage = responses.isEmpty(),
                )
            }

            is Result2.Error -> createResponsesErrorState(result.error, parentId)
        }
        emit(state)
    }.catch { error ->
        Logger.logError(error)
        emit(createResponsesErrorState(error, parentId))
    }.flowOn(dispatcherProvider.getBackground())

    /**
     * loadedCount accumulates locally by the batch size, while cursor, hasMore and totalCount are
     * taken from the fetched pagination. For example, a loadedCount of 3 plus 10 new responses
     * becomes 13.
     */
    private fun updatePagination(
        parentCommentId: String,
        newResponses: List<CommentModel>,
        newPagination: CommentsPagination,
    ) {
        paginationMap[parentCommentId]?.let { currentPagination ->
            paginationMap[parentCommentId] = currentPagination.copy(
                loadedCount = currentPagination.loadedCount + newResponses.size,
                cursor = newPagination.cursor,
                hasMore = newPagination.hasMore,
                totalCount = newPagination.totalCount,
            )
        }
    }

    /**
     * Yields a load-more item only when pagination is present and hasMore is true. The item's
     * count is the pagination's remainingCount.
     */
    private fun buildPaginationCursor(
        parentCommentId: String,
        pagination: CommentsPagination?,
    ): CommentResponsesPaginationModel? {
        return if (pagination != null && pagination.hasMore) {
            CommentResponsesPaginationModel(
                parentId = parentCommentId,
                countForShowInLoadMore = pagination.remainingCount,
            )
        } else {
            null
        }
    }

    /**
     * Used for loadMoreComments failures. It carries no data items, only the error.
     */
    private fun createErrorState(error: Throwable): CommentsPageModel {
        Logger.logError(error)
        return CommentsPageModel(
            hasNextPage = true,
            error = error,
        )
    }

    /**
     * On a failed response page, the cursor for that parent is rebuilt from its unchanged map
     * entry. data is empty when there is no entry or hasMore is false.
     */
    private fun createResponsesErrorState(
        error: Throwable,
        parentCommentId: String,
    ): CommentsPageModel {
        Logger.logError(error)
        val paginationCursor = buildPaginationCursor(
            parentCommentId,
            paginationMap[parentCommentId],
        )
        return CommentsPageModel(
            data = listOfNotNull(paginationCursor),
            hasNextPage = false,
            error = error,
        )
    }

    /**
     * Unlike the other error states, a reload error carries a single ErrorItem as its data.
     */
    private fun createReloadErrorState(error: Throwable): CommentsPageModel {
        Logger.logError(error)
        return CommentsPageModel(
            data = listOf(ErrorItem()),
            hasNextPage = true,
            error = error,
        )
    }

    private suspend fun fetchUserId(): String = userDataLocalSource.getUserId()

    private suspend fun fetchUserAvatar(): String {
        // Falls back to an empty string when the user info result holds no value or has no image.
        return getCurrentUserInfoInteractor.execute().getOrNull()?.image ?: ""
    }

    private fun createLoadedState(result: CommentThreadsPage): CommentsPageModel {
        // putAll overwrites the entries of parents that already had one and leaves the others as
        // they are.
        paginationMap.putAll(result.commentsResponsesPaginationMap)
        val commentItems = toCommentItems(result)
        return CommentsPageModel(
            data = commentItems,
            endCursor = result.commentsCursor,
            hasNextPage = result.parentComments.isEmpty(),
            loading = result.hasMore,
        )
    }

    private fun createReloadedState(
        userId: String,
        result: CommentThreadsPage,
        authorUserId: String,
        avatar: String,
    ): CommentsPageModel {
        // Same merge as in createLoadedState. Here the map was cleared at the start of reloadData,
        // so it holds only this page's entries.
        paginationMap.putAll(result.commentsResponsesPaginationMap)

        val items = mutableListOf<ListItem>()

        // An empty first page yields a single EmptyItem rather than an empty list.
        if (result.parentComments.isEmpty()) {
            items.add(EmptyItem())
        } else {
            items.addAll(toCommentItems(result))
        }

        return CommentsPageModel(
            data = items,
            endCursor = result.commentsCursor,
            hasNextPage = result.parentComments.isEmpty(),
            loading = result.hasMore,
            userId = authorUserId,
            authUserId = userId,
            avatar = avatar,
        )
    }

    /**
     * Builds a flat list, one group per parent in page order: the parent, then its loaded
     * responses, then its cursor if it has one. hasResponses depends only on responses loaded in
     * this page, not on totalCount. Example: a parent with 2 responses and hasMore true gives 4
     * items, with the responses left as loaded.
     */
    private fun toCommentItems(data: CommentThreadsPage): List<ListItem> {
        return buildList {
            data.parentComments.forEach { parentComment ->
                val pagination = data.commentsResponsesPaginationMap[parentComment.id]
                val paginationCursor = pagination?.let {
                    buildPaginationCursor(parentComment.id, it)
                }

                val responses = data.commentResponses[parentComment.id]
                val responsesWithLast = markLastItem(responses, paginationCursor != null)

                add(parentComment.copy(hasResponses = !responsesWithLast.isNullOrEmpty()))
                responsesWithLast?.let { addAll(it) }
                paginationCursor?.let { add(it) }
            }
        }
    }

    // When more responses can still be loaded, the last loaded one is not marked as last.
    private fun markLastItem(
        responses: List<CommentResponseModel>?,
        hasPagination: Boolean,
    ): List<CommentResponseModel>? {
        return if (hasPagination) {
            responses
        } else {
            // Example: three responses get last set to false, false and true. A null list stays
            // null and an empty list stays empty.
            responses?.mapIndexed { index, response ->
                response.copy(last = index == responses.lastIndex)
            }
        }
    }

    companion object {
        /**
         * Used as perPage for both the first page and later pages of top-level comments.
         */
        private const val MAX_SIZE = 20
    }
}
