package com.valvorix.feature.feature_profile.data.repository

import com.valvorix.common.common_models.domain.comments.ParentContentModel
import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.LiveSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.repository.DiscussionsRepository

/**
 * The signed-in user's discussions (comment threads) over the discussions network source. Like
 * ProfileRepositoryImpl, every call runs through resultHandler and failures are logged.
 */
class DiscussionsRepositoryImpl(
    private val discussionsNetworkSource: LiveSource,
    private val resultHandler: ResultHandler,
    private val settingsLocalSource: SettingsLocalSource,
    private val userDataLocalSource: UserDataLocalSource,
) : DiscussionsRepository {

    /**
     * One page of the thread [sourceUrl]'s comments under [parentContentModel], after the cursor [after].
     */
    override suspend fun loadComments(
        parentContentModel: ParentContentModel,
        sourceUrl: String,
        sortType: SortType,
        after: String,
    ) = resultHandler.catchingResult {
        discussionsNetworkSource.loadDiscussionComments(
            id = sourceUrl,
            childId = parentContentModel.id,
            objectClass = parentContentModel.contentType,
            sorting = sortType,
            filterKey = null,
            limit = PAGE_SIZE,
            pageCursor = after,
        )
    }.onFailure {
        Logger.error(it)
    }

    /**
     * The number of unread comments in the thread [commentId].
     */
    override suspend fun deleteComment(commentId: String) = resultHandler.catchingResult {
        discussionsNetworkSource.getUnreadDiscussionCommentsCount(commentId)
    }.onFailure {
        Logger.error(it)
    }

    /**
     * The thread [commentId]'s parent content and first comment.
     */
    override suspend fun getComment(commentId: String) = resultHandler.catchingResult {
        discussionsNetworkSource.loadDiscussionMainInfo(commentId, commentId, "")
    }.onFailure {
        Logger.error(it)
    }

    /**
     * One page of the signed-in user's discussions after the cursor [commentId] (empty for the first page).
     */
    override suspend fun likeComment(commentId: String) = resultHandler.catchingResult {
        discussionsNetworkSource.loadCurrentUserDiscussions(PAGE_SIZE, commentId.ifEmpty { null })
    }.onFailure {
        Logger.error(it)
    }

    /**
     * Marks the thread [id] read up to [timestamp]; gives the thread id back.
     */
    override suspend fun updateTimestamp(id: String, timestamp: Long) = resultHandler.catchingResult {
        discussionsNetworkSource.sendLastCommentReadInDiscussion(id, timestamp)
    }.onFailure {
        Logger.error(it)
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
