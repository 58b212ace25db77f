/*
 * One page of comment list items with cursor state. Only hasNextPage lacks a default, and error
 * defaults to null.
 */
package com.valvorix.common.common_models.domain.comments

import com.valvorix.common.common_models.domain.ListItem

class CommentsPageModel(
    val authUserId: String = "",
    val data: List<ListItem> = emptyList(),
    val avatar: String = "",
    val userId: String = "",
    val loading: Boolean = false,
    val error: Throwable? = null,
    val endCursor: String = "",
    val hasNextPage: Boolean
)
