/*
 * Holds the bold and italic flags and an optional color for a text element.
 */
package com.valvorix.common.common_models.domain.structured_body

data class TextStyleModel(
    val bold: Boolean,
    val italic: Boolean,
    val color: String?,
)
