/*
 * Holds one match fact with its text, image and optional icon urls.
 */
package com.valvorix.common.common_models.domain.match

data class MatchFactoid(
    val id: String,
    val text: String,
    val image: String = "",
    val iconUrl: String? = null,
    val vectorIconUrl: String? = null,
)
