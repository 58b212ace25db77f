/*
 * Picks only bullet list items out of a mixed adapter list.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

class BulletListFilter : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * The list and position are unused, and a null item never matches.
     */
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean = item is StructuredBodyItem.BulletListItem
}
