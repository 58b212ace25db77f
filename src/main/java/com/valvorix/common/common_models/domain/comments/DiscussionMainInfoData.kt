/*
 * Groups a discussion's parent content, its opening comment, and the thread's notification type.
 */
package com.valvorix.common.common_models.domain.comments

data class DiscussionMainInfoData(
    val parentContent: ParentContentModel,
    val initialComment: ParentCommentModel,
    val threadNotificationType: DiscussionThreadNotificationType,
)
