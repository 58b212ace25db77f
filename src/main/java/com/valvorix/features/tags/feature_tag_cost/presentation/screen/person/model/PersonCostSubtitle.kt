package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.model

/**
 * One piece of an insight's subtitle line: a caption text or a small round logo.
 */
sealed class PersonCostSubtitle {
    data class Text(val text: String) : PersonCostSubtitle()

    data class Logo(val url: String) : PersonCostSubtitle()
}
