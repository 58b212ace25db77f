/*
 * Cursor-style paging state holding an end cursor and whether another page exists.
 */
package com.valvorix.common.common_models.domain.comments

data class DiscussionsPaginationInfo(val endCursor: String, val hasNextPage: Boolean)
