/*
 * Holds two lists of super tag models plus parentTags as plain strings.
 */
package com.valvorix.common.common_models.domain.comments

data class CommentSuperTagsModel(
    val allSuperTags: List<CommentSuperTagModel>,
    val commentsSuperTags: List<CommentSuperTagModel>,
    val parentTags: List<String>,
)
