/*
 * Bundles a discussion's user name, id and avatar with comment text, a Long date-time value and an
 * unread message count.
 */
package com.valvorix.common.common_models.domain.comments

data class UserDiscussionModel(
    val id: String,
    val userName: String,
    val userId: String,
    val avatar: String,
    val comment: String,
    val dateTime: Long,
    val unreadMessagesCount: Int,
) {
    /**
     * Lists all seven properties in declaration order.
     */
    override fun toString(): String {
        return "UserDiscussionModel(id=$id, userName=$userName, userId=$userId, avatar=$avatar, comment=$comment, dateTime=$dateTime, " +
            "unreadMessagesCount=$unreadMessagesCount)"
    }
}
