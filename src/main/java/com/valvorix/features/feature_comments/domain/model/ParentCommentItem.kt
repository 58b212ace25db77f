package com.valvorix.features.feature_comments.domain.model

import com.valvorix.common.common_models.domain.ListItem

/**
 * Stands in a thread, in place of its load-more row, while that parent comment's further replies
 * load; the loaded page replaces it (found by parentId).
 */
data class ParentCommentItem(val parentId: String) : ListItem(parentId)
