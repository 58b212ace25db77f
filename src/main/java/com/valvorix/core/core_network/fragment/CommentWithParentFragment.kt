/*
 * Carries a parent comment as its GraphQL typename together with the ParentCommentFragment fields
 * read for it.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class CommentWithParentFragment : Fragment.Data {

    data class ParentComment(
        val __typename: String,
        val parentCommentFragment: ParentCommentFragment,
    )
}
