/*
 * Holds tag-page arguments: id is required, while tagType, tab, season and tournament default to
 * Absent.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class TagPageExtraInput(
    val id: String,
    val tagType: Optional<TagPageType?> = Optional.Absent,
    val tab: Optional<TagTab?> = Optional.Absent,
    val season: Optional<String?> = Optional.Absent,
    val tournament: Optional<String?> = Optional.Absent,
)
