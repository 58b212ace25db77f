/*
 * The body blocks of a tag's custom tab; items returns this same list.
 */
package com.valvorix.common.common_models.domain.tags

import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem

data class TagCustomTabContent(
    val body: List<StructuredBodyItem>,
) {
    val items: List<StructuredBodyItem> get() = body
}
