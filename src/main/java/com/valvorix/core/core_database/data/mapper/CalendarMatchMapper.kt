/*
 * Converts calendar matches to Room rows and back. Reading returns only the ids, in row order,
 * with repeats dropped.
 */
package com.valvorix.core.core_database.data.mapper

import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.core.core_database.data.entitiy.CalendarMatchDbModel

class CalendarMatchMapper {
    /**
     * The time_ms column stores the match's needSaveTime.
     */
    fun toEntity(match: CalendarMatch): CalendarMatchDbModel =
        CalendarMatchDbModel(matchId = match.matchId, timeMs = match.needSaveTime)

    /** The ids of the matches saved to the device calendar. */
    fun toDomainList(entities: List<CalendarMatchDbModel>): Set<String> =
        entities.mapTo(LinkedHashSet()) { it.matchId }
}
