/*
 * Picks only paragraph blocks out of a mixed adapter list.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

class ParagraphFilter : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * Only the item's type counts; the list, the position and null items never match.
     */
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean = item is StructuredBodyItem.ParagraphBlock
}
