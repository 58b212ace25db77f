/*
 * Maps the away side of GetMatchTableTabDataQuery, an object with a single optional "team"
 * reference, and passes the nested object to IdTypeAdapter through obj(false).nullable(). A JSON
 * null and a missing "team" key both produce Away(null). toJson always writes the key and lets
 * nullable() emit null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

object TeamAdapter4 : Adapter<GetMatchTableTabDataQuery.Away> {
    private val RESPONSE_NAMES = listOf("team")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchTableTabDataQuery.Away {
        var team: GetMatchTableTabDataQuery.TeamRef? = null
        // The loop repeats until selectName reports something other than index 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> team = IdTypeAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetMatchTableTabDataQuery.Away(team)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchTableTabDataQuery.Away
    ) {
        writer.name("team")
        IdTypeAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.team)
    }
}
