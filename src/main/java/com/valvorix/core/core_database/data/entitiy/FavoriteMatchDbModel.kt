/*
 * A Room row for a favourite match, keyed by match_id so each match has one row, with time_ms.
 */
package com.valvorix.core.core_database.data.entitiy

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "favorite_match")
data class FavoriteMatchDbModel(
    @PrimaryKey @ColumnInfo(name = "match_id") val matchId: String,
    @ColumnInfo(name = "time_ms") val timeMs: Long,
)
