package com.valvorix.features.tags.feature_tags_main.presentation.model

/**
 * Where a redirect tab leads: an outside link, or the squad tab's statistics.
 */
sealed interface RedirectType {
    data class ExternalRedirect(val url: String) : RedirectType

    object Squad : RedirectType
}
