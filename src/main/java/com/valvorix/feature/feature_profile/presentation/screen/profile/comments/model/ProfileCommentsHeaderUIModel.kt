/*
 * Title header row whose default id is a constant, so it keeps one identity.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model

data class CommentsHeaderUIModel(
    override val id: String = "profile_post_header_item_id",
    val title: String
) : ProfileCommentListItem(id)
