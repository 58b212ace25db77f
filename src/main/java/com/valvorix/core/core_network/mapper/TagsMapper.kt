/*
 * Turns the text blocks of a tag's custom tab query into tab content, passing each block's
 * structured body fragment, in order, to StructuredBodyMapper.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.tags.TagCustomTabContent
import com.valvorix.core.core_network.GetTagCustomTabContentQuery

class TagsMapper(
    private val structuredBodyMapper: StructuredBodyMapper,
) {
    fun mapTags(texts: List<GetTagCustomTabContentQuery.Text>): TagCustomTabContent =
        TagCustomTabContent(
            body = structuredBodyMapper.mapBody(texts.map { it.structuredBodyFragment }),
        )
}
