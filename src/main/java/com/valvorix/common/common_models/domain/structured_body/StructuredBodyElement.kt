/*
 * Models a rich-text body as a closed set of element kinds: styled text, or link text with a
 * target URL.
 */
package com.valvorix.common.common_models.domain.structured_body

sealed class StructuredBodyElement {

    data class TextModel(
        val text: String,
        val textStyle: TextStyleModel? = null,
    ) : StructuredBodyElement()

    data class LinkModel(
        val text: String,
        val url: String,
        val textStyle: TextStyleModel?,
    ) : StructuredBodyElement()
}
