/*
 * A Room row for a calendar-saved match, keyed by match_id so each match has one row.
 */
package com.valvorix.core.core_database.data.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "calendar_match")
data class CalendarMatchDbModel(
    @PrimaryKey @ColumnInfo(name = "match_id") val matchId: String,
    @ColumnInfo(name = "time_ms") val timeMs: Long,
)
