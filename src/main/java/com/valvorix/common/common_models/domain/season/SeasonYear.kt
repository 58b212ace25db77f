package com.valvorix.common.common_models.domain.season

/** Another name the callers use for SeasonYearModel. */
typealias SeasonYear = SeasonYearModel
