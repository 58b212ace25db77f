/*
 * Lists the discussion thread notification kinds: post comment, comment reply, undefined.
 */
package com.valvorix.common.common_models.domain.comments

enum class DiscussionThreadNotificationType {

    POST_COMMENT,

    COMMENT_REPLY,

    UNDEFINED
}
