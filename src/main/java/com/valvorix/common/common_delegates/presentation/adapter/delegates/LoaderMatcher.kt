/*
 * Predicate true only for LoaderItem; the list and position are ignored.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.valvorix.common.common_models.domain.LoaderItem

val LoaderMatcher = { item: Any, _: List<Any>, _: Int ->
    item is LoaderItem
}
