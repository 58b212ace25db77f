/*
 * Holds one page of a comment feed as parsed response data: a list of entries, each pairing a
 * comment with an optional child thread, plus optional cursor pagination info.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class CommentsFeedFragment(
    val items: List<CommentsFeedFragment.CommentsFeedItem>,
    val paginationInfo: PaginationInfo?,
) : Fragment.Data {

    data class PaginationInfo(
        val __typename: String,
        val paginationByCursorFragment: PaginationByCursorFragment?,
    )

    data class Item(
        val __typename: String,
        val childThread: ChildThread?,
        val commentFragment: CommentFragment,
    )

    data class ChildThread(
        val typename: String,
        val childThreadFragment: ChildThreadFragment,
    )

    data class CommentsFeedItem(
        val typename: String,
        val childThread: CommentsFeedFragment.ChildThread?,
        val commentFragment: CommentFragment,
    )
}
