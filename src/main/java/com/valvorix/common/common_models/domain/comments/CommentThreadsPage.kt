/*
 * Bundles a page of parent comments with string-keyed reply lists and reply pagination, plus a
 * cursor and more-pages flag.
 */
package com.valvorix.common.common_models.domain.comments

class CommentThreadsPage(
    val parentComments: List<ParentCommentModel>,
    val commentResponses: Map<String, List<CommentResponseModel>>,
    val commentsResponsesPaginationMap: Map<String, CommentsPagination>,
    val hasMore: Boolean,
    val commentsCursor: String,
)
