/*
 * Pairs a list of discussion comments with an end cursor and next-page flag.
 */
package com.valvorix.common.common_models.domain.comments

data class DiscussionCommentsData(val comments: List<CommentModel>, val paginationInfo: DiscussionsPaginationInfo)
