/*
 * Parses the top-level Data of GetMatchTableTabDataQuery, which holds one required "stat" object
 * decoded by FootballAdapter13 inside obj(). toJson mirrors this by writing "stat" through the
 * same adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchTableTabDataQuery

internal object StatAdapter6 : Adapter<GetMatchTableTabDataQuery.Data> {

    val RESPONSE_NAMES = listOf(
        "stat",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchTableTabDataQuery.Data {
        var stat: GetMatchTableTabDataQuery.Stat? = null
        while (true) {
            // Index 0 is the only match, and the loop ends once selectName finds no further listed
            // key.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> stat = FootballAdapter13.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without "stat" fails here through missingField rather than producing Data
        // with a null stat.
        return GetMatchTableTabDataQuery.Data(
          stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchTableTabDataQuery.Data) {
        writer.name("stat")
        FootballAdapter13.obj().toJson(writer, customScalarAdapters, value.stat)
    }

}
