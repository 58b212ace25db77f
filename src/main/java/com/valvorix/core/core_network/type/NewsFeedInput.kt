package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so NewsFeedInput() omits them all, while
 * Optional.Present(null) sends an explicit null.
 */
data class NewsFeedInput(
    val status: Optional<Any?> = Optional.Absent,
    val sport: Optional<Any?> = Optional.Absent,
    val tag: Optional<Any?> = Optional.Absent,
    val language: Optional<Any?> = Optional.Absent,
    val author: Optional<Any?> = Optional.Absent,
    val isMain: Optional<Any?> = Optional.Absent,
    val isMainInSection: Optional<Any?> = Optional.Absent,
    val isSeoContent: Optional<Any?> = Optional.Absent,
    val isRegularContent: Optional<Any?> = Optional.Absent,
    val pagination: Optional<Any?> = Optional.Absent,
    val sort: Optional<Any?> = Optional.Absent,
    val searchPattern: Optional<Any?> = Optional.Absent,
)
