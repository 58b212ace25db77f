/*
 * Acts as an (item, list, position) predicate that is true only for StructuredBodyItem.LinkBlock
 * items; the list and position arguments never affect the result.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

object TwitterItemMatcher: (Any?, List<Any>, Int) -> Boolean {
    fun isTwitterItem(
        item: Any?,
        items: List<Any>,
        position: Int
    ): Boolean {
        return item is StructuredBodyItem.LinkBlock
    }

    override fun invoke(p1: Any?, p2: List<Any>, p3: Int): Boolean {
        return isTwitterItem(p1, p2, p3)
    }
}
