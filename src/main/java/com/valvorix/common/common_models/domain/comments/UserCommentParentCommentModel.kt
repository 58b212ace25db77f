/*
 * Holds the text, deleted flag and author name of a parent comment.
 */
package com.valvorix.common.common_models.domain.comments

data class UserCommentParentCommentModel(
    val text: String,
    val deleted: Boolean,
    val userName: String,
)
