/*
 * Supplies a reusable view-type predicate that claims a row only when it is a LoaderItem, ignoring
 * the surrounding list and the position.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.adapter.delegate

import com.valvorix.common.common_models.domain.LoaderItem

internal class CustomTabLoaderIsForViewType : (Any?, List<*>, Int) -> Boolean {

    fun isLoaderItem(
        item: Any?,
        items: List<*>,
        position: Int,
    ): Boolean {
        return item is LoaderItem
    }

    override fun invoke(item: Any?, items: List<*>, position: Int): Boolean {
        return isLoaderItem(item, items, position)
    }
}
