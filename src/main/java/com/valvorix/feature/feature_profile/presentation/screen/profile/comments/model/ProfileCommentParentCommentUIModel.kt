/*
 * Holds a parent comment's text, author username and deleted flag for display.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model

data class ParentCommentUIModel(
    val text: String,
    val username: String,
    val isDeleted: Boolean
)
