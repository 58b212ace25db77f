package com.valvorix.features.tags.feature_tags_header.presentation.model

/** One chip under the header's title; a chip with a payload opens that tag when tapped. */
data class TagItem(
    val text: String,
    val isEnabled: Boolean = true,
    val iconRes: Int = 0,
    val payload: TagHeaderPayload? = null,
    val showArrow: Boolean = false,
) {
    /** The tournament header's names for the same fields. */
    val title: String get() = text
    val isEnable: Boolean get() = isEnabled
    val iconResourceId: Int get() = iconRes
    val action: TagHeaderPayload? get() = payload
}
