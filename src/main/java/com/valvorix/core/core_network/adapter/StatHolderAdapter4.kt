/*
 * Reads and writes the top-level data of the tournaments-team-participated query, which is a
 * single required stat object parsed by FootballAdapter27. fromJson loops over the fields until
 * selectName reports the end and keeps the last stat seen. toJson writes stat as one nested
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery

object StatHolderAdapter4 : Adapter<GetTournamentsTeamParticipatedQuery.Data> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentsTeamParticipatedQuery.Data {
        var stat: GetTournamentsTeamParticipatedQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter27.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without stat fails here through missingField, rather than returning Data with
        // a null stat.
        return GetTournamentsTeamParticipatedQuery.Data(
            stat = stat ?: missingField(reader, "stat"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentsTeamParticipatedQuery.Data,
    ) {
        writer.name("stat")
        FootballAdapter27.obj().toJson(writer, customScalarAdapters, value.stat)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "stat",
    )
}
