package com.valvorix.features.tags.feature_tags_main.presentation.model

/**
 * One entry of the tag screen's tab row: a page or a redirect.
 */
interface TabListItem {
    val title: String
    val showNewLabel: Boolean
}
