/*
 * Holds one comment as decoded from a GraphQL fragment: its author, optional parent comment,
 * reactions and text. Nested wrapper types pair a __typename with a nested fragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * parentComment takes its type from CommentWithParentFragment. reactions names the package-level
 * Reactions in full because the nested Reactions below would otherwise shadow it inside this
 * class.
 */
public data class CommentFragment(
  public val id: String,
  public val created: Any,
  public val isDeleted: Boolean,
  public val isReadByUser: Boolean,
  public val user: User,
  public val parentComment: CommentWithParentFragment.ParentComment?,
  public val reactions: com.valvorix.core.core_network.fragment.Reactions,
  public val text: String,
  public val application: String?,
) : Fragment.Data {
  public data class User(
    val typename: String,
    val userShortDataFragment: UserShortDataFragment,
)

  public data class ParentComment(
    public val __typename: String,
    public val parentCommentFragment: ParentCommentFragment,
  )

  public data class Reactions(
    public val __typename: String,
    public val reactionsFragment: ReactionsFragment,
  )

    data class CommentUser(
        val name: String,
        val hasActiveSubscription: Boolean?,
    )

    data class ParentMessage(
        val id: String,
        val text: String,
        val isDeleted: Boolean,
        val user: CommentUser,
    )
}
