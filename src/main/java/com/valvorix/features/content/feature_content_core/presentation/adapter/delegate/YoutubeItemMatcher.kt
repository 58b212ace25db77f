package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

/**
 * Matches by type alone: any WebPageBlock qualifies; the list and position are ignored.
 */
object YoutubeItemMatcher : (Any?, List<Any>, Int) -> Boolean {
    fun isYoutubeItem(
        item: Any?,
        items: List<Any>,
        position: Int
    ): Boolean {
        return item is StructuredBodyItem.WebPageBlock
    }

    override fun invoke(p1: Any?, p2: List<Any>, p3: Int): Boolean {
        return isYoutubeItem(p1, p2, p3)
    }
}
