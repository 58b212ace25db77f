/*
 * Suspend calls for discussions: marking how far the user has read one, counting unread comments
 * in one and unread discussions of the current user, and loading a discussion's main info, the
 * user's discussions and a page of a discussion's comments.
 */
package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.comments.CurrentUserDiscussionsData
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData
import com.valvorix.common.common_models.domain.comments.SortType

/** What DiscussionsNetworkSourceImpl serves; the network component hands it out under this type. */
interface LiveSource {
    suspend fun sendLastCommentReadInDiscussion(discussionId: String, lastCommentReadDateTime: Long): String

    suspend fun getUnreadDiscussionCommentsCount(discussionId: String): Int

    suspend fun getCurrentUserUnreadDiscussionsCount(): Int

    suspend fun loadDiscussionMainInfo(id: String, childId: String, childClass: String): DiscussionMainInfoData

    /**
     * Paged by limit and a cursor that may be null, while loadDiscussionComments takes a non-null
     * pageCursor.
     */
    suspend fun loadCurrentUserDiscussions(limit: Int, cursor: String?): CurrentUserDiscussionsData

    suspend fun loadDiscussionComments(id: String, childId: String, objectClass: ContentType, sorting: SortType, filterKey: String?, limit: Int, pageCursor: String): DiscussionCommentsData
}
