/*
 * Holds a name and an image, such as a nationality and its flag.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchPlayerEventDomain(
    val name: String,
    val image: String,
)
