/*
 * Handles the TagQueries wrapper, whose only content is the tournamentData object. fromJson keeps
 * the last tournamentData value seen and, after the loop, throws through missingField when none
 * arrived, so a TagQueries always carries tournament data. toJson writes the single name and hands
 * the value to SummaryAdapter under obj(), which supplies the nested object's braces.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery.TournamentData
import com.valvorix.core.core_network.GetTagTournamentHeaderDataByIdQuery.TagQueries

/**
 * Reads TagQueries around one required tournamentData object, read by SummaryAdapter.
 */
object TournamentDataFieldAdapter : Adapter<TagQueries> {
    /**
     * tournamentData sits at index 0, matching the single when branch below.
     */
    private val RESPONSE_NAMES = listOf(
        "tournamentData",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagQueries {
        var tournamentData: TournamentData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> tournamentData = SummaryAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagQueries(tournamentData ?: missingField(reader, "tournamentData"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagQueries) {
        writer.name("tournamentData")
        SummaryAdapter.obj().toJson(writer, customScalarAdapters, value.tournamentData)
    }
}
