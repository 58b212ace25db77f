/*
 * Converts the TeamHomeData object of GetTeamHomeSeasonAndTournamentQuery between JSON and Kotlin.
 * Its one required field, "stat", is handed to FootballAdapter15 in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamHomeSeasonAndTournamentQuery

object StatAdapter9 : Adapter<GetTeamHomeSeasonAndTournamentQuery.TeamHomeData> {
    /**
     * Fields are consumed until selectName gives a result other than 0. stat stays null only if
     * the field never appeared, and in that case missingField throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamHomeSeasonAndTournamentQuery.TeamHomeData {
        var stat: GetTeamHomeSeasonAndTournamentQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Plain obj() has no buffering flag, so the nested object is streamed straight
                // from the reader and not copied into memory first.
                0 -> stat = FootballAdapter15.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeamHomeSeasonAndTournamentQuery.TeamHomeData(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    /**
     * Only the "stat" pair is written, so the writer must already have an object open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamHomeSeasonAndTournamentQuery.TeamHomeData) {
        writer.name("stat")
        FootballAdapter15.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_NAMES = listOf("stat")
}
