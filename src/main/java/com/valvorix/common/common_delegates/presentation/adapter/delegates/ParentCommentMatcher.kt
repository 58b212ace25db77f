/*
 * Predicate true only for ParentCommentModel items, whatever the list or position.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.valvorix.common.common_models.domain.comments.ParentCommentModel

val ParentCommentMatcher = { item: Any, _: List<Any>, _: Int ->
    item is ParentCommentModel
}
