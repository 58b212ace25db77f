/*
 * Predicate true only for CommentResponsesPaginationModel items; the list and position arguments
 * play no part.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel

val ResponsesPaginationMatcher = { item: Any, _: List<Any>, _: Int ->
    item is CommentResponsesPaginationModel
}
