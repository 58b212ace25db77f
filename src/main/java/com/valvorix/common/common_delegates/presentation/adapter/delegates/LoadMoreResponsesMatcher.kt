/*
 * Predicate true only for ParentCommentItem items; the list and position are ignored.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.valvorix.features.feature_comments.domain.model.ParentCommentItem

val LoadMoreResponsesMatcher = { item: Any, _: List<Any>, _: Int ->
    item is ParentCommentItem
}
