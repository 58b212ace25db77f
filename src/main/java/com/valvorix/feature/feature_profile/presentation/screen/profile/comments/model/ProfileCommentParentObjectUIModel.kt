/*
 * Parent object data for a comment row: its id, title and UserCommentParentObjectContentType.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model

import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectContentType

data class ParentObjectUIModel(
    val id: String,
    val title: String,
    val type: UserCommentParentObjectContentType
)
