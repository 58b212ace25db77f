/*
 * Pagination state for a comment list, with cursor, counts and a more flag.
 */
package com.valvorix.common.common_models.domain.comments

data class CommentsPaginationModel(
    val cursor: String,
    val totalCount: Int,
    val loadedCount: Int,
    val hasMore: Boolean
) {
    /**
     * Recomputed on every read; totalCount 12 and loadedCount 5 give 7.
     */
    val remainingCount: Int
        get() = totalCount - loadedCount
}
