/*
 * Holds one chat message as Apollo fragment data: its id, text, creation time, deleted and read
 * flags, the author and an optional parent message.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class ChatMessageFragment(
    val id: String,
    val text: String,
    val createdAt: Any,
    val isDeleted: Boolean,
    val isRead: Boolean,
    val user: AuthorFullInfoFragment,
    val parentMessage: CommentFragment.ParentMessage?
) : Fragment.Data {
    data class User(
        val id: String,
        val name: String,
        val avatar: Avatar?,
        val hasActiveSubscription: Boolean?
    )

    data class Avatar(
        val url: Any
    )

    data class ParentMessage(
        val id: String,
        val text: String,
        val isDeleted: Boolean,
        val user: User1
    )

    data class User1(
        val name: String,
        val hasActiveSubscription: Boolean?
    )
}
