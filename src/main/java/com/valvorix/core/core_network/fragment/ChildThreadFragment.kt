/*
 * Holds the child items of a comment thread, each a typename plus a CommentFragment, and optional
 * cursor pagination info, as Fragment.Data parsed from a GraphQL response.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class ChildThreadFragment(
  val items: List<ChildThreadFragment.ChildThreadItem>,
  val paginationInfo: PaginationInfo?
) : Fragment.Data {
  data class Item(
    val __typename: String,
    val commentFragment: CommentFragment
  )

  data class PaginationInfo(
    val __typename: String,
    val paginationByCursorFragment: PaginationByCursorFragment?
  )

    data class ChildThreadItem(
        val typename: String,
        val commentFragment: CommentFragment,
    )
}
