/*
 * Comment row for the profile comments list, passing its own id to ProfileCommentListItem as the
 * list item id. Rating and creation time arrive as ready strings, visibility is decided by boolean
 * flags, and only parentComment may be null.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model

data class ProfileCommentUIModel(
    override val id: String,
    val text: String,
    val userAvatar: String,
    val username: String,
    val createdAt: String,
    val rating: String,
    val deleted: Boolean,
    val showRating: Boolean,
    val showRatingMinus: Boolean,
    val showRatingPlus: Boolean,
    val showParentObjectTitle: Boolean,
    val showParentComment: Boolean,
    val parentComment: ParentCommentUIModel?,
    val parentObject: ParentObjectUIModel
) : ProfileCommentListItem(id)
