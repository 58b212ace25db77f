package com.valvorix.common.common_models.domain.match_new.calendar

/** A match the user saved to the device calendar, kept with its time in ms. */
data class CalendarMatch(
    val matchId: String,
    val needSaveTime: Long,
)
