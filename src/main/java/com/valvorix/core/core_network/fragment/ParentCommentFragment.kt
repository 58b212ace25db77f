/*
 * Holds a parent comment's id, creation value, deletion flag, text and author; the author is a
 * ParentCommentUser that pairs a __typename with UserShortDataFragment data.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class ParentCommentFragment(
  val id: kotlin.String,
  val created: kotlin.Any,
  val isDeleted: kotlin.Boolean,
  val user: ParentCommentFragment.ParentCommentUser,
  val text: kotlin.String,
) : Fragment.Data {
  data class User(
    val __typename: String,
    val userShortDataFragment: UserShortDataFragment,
  )

    data class ParentCommentUser(
        val __typename: String,
        val userShortData: UserShortDataFragment,
    )
}
