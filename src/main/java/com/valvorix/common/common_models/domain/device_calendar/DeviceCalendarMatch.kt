package com.valvorix.common.common_models.domain.device_calendar

/** A match to put into the device calendar: its start and the two teams' full names. */
data class DeviceCalendarMatch(
    val matchId: String,
    val startTimeMs: Long,
    val homeFullName: String,
    val awayFullName: String,
) {
    val id: String get() = matchId
    val startTime: Long get() = startTimeMs
    val homeTeam: String get() = homeFullName
    val awayTeam: String get() = awayFullName
}
