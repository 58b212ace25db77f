/*
 * Groups extra inputs by page kind, and all six default to Absent, so callers set only those they
 * need, while three of them share the IdInput type.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

data class PageExtraInput(
    val blogpostExtraInput: Optional<IdInput?> = Optional.Absent,
    val newsExtraInput: Optional<IdInput?> = Optional.Absent,
    val matchCenterExtraInput: Optional<StubInput?> = Optional.Absent,
    val matchExtraInput: Optional<MatchExtraInput?> = Optional.Absent,
    val tagExtraInput: Optional<TagPageExtraInput?> = Optional.Absent,
    val profileExtraInput: Optional<IdInput?> = Optional.Absent,
)
