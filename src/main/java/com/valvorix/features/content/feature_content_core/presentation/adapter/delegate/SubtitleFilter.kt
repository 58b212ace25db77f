/*
 * Picks only subtitle blocks out of a mixed adapter list.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

class SubtitleFilter : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * The list and position play no part, and a null item is rejected.
     */
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean = item is StructuredBodyItem.SubtitleBlock
}
