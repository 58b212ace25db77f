/*
 * Carries an id, title and content type as one immutable value.
 */
package com.valvorix.common.common_models.domain.comments

data class UserCommentParentObjectModel(
    val id: String,
    val title: String,
    val type: UserCommentParentObjectContentType,
) {
    /**
     * Prints every property in declaration order.
     */
    override fun toString(): String = "UserCommentParentObjectModel(id=$id, title=$title, type=$type)"
}
