package com.valvorix.common.common_models.domain.line_up

/** Another name the callers use for LineUpData. */
typealias LineUp = LineUpData
