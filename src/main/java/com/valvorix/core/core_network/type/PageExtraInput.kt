package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Each field defaults to Optional.Absent, so unset extra inputs are left out.
 */
data class PageExtraInput(
    val blogpostExtraInput: Optional<Any?> = Optional.Absent,
    val newsExtraInput: Optional<Any?> = Optional.Absent,
    val matchCenterExtraInput: Optional<Any?> = Optional.Absent,
    val matchExtraInput: Optional<Any?> = Optional.Absent,
    val tagExtraInput: Optional<Any?> = Optional.Absent,
    val profileExtraInput: Optional<Any?> = Optional.Absent,
)
