/*
 * Converts the data root of the tournament teaser matches query to and from JSON. That root holds
 * one required nested object, stat, which FootballAdapter11 handles.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery

object StatAdapter5 : Adapter<GetTournamentTeaserMatchesQuery.Data> {

    private val fieldNames = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTeaserMatchesQuery.Data {
        var stat: GetTournamentTeaserMatchesQuery.Stat? = null

        // Only index 0 keeps the loop going; the first other result from selectName ends it.
        while (reader.selectName(fieldNames) == 0) {
            stat = FootballAdapter11.obj().fromJson(reader, customScalarAdapters)
        }

        // A response without stat throws here through missingField instead of returning Data with
        // no stat.
        if (stat == null) {
            missingField(reader, "stat")
        }

        return GetTournamentTeaserMatchesQuery.Data(stat)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTeaserMatchesQuery.Data) {
        writer.name("stat")
        FootballAdapter11.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
