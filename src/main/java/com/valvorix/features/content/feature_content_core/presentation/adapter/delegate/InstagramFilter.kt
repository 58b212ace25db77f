/*
 * Matches every EmbedBlock item, whatever it embeds.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

class InstagramFilter : (Any?, List<Any?>, Int) -> Boolean {
    /**
     * The type check alone decides; the list and position are ignored, and null fails.
     */
    override fun invoke(
        item: Any?,
        items: List<Any?>,
        position: Int
    ): Boolean = item is StructuredBodyItem.EmbedBlock
}
