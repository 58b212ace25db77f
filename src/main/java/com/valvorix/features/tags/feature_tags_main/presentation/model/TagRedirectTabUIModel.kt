/*
 * A TabListItem with a title and a RedirectType but no fragment.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.model

data class TagRedirectTabUIModel(
    override val title: String,
    override val showNewLabel: Boolean = false,
    val direction: RedirectType
) : TabListItem
