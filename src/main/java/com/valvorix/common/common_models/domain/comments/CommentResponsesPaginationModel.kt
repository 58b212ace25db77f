/*
 * A load-more row for replies, with parentId used as its ListItem id.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.ListItem

data class CommentResponsesPaginationModel(
    val parentId: String,
    val countForShowInLoadMore: Int
) : ListItem(parentId)
