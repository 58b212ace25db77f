/*
 * Flat record of one user comment, with raw like and dislike counts, a nullable parent comment and
 * a required parent object.
 */
package com.valvorix.common.common_models.domain.comments

data class UserCommentModel(
    val id: String,
    val userName: String,
    val userId: String,
    val avatar: String,
    val comment: String,
    val dateTime: Long,
    val deleted: Boolean,
    val dislikesCount: Int,
    val likesCount: Int,
    val parentComment: UserCommentParentCommentModel?,
    val parentObject: UserCommentParentObjectModel,
)
