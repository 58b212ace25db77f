/*
 * Handles the top-level Data of GetTeamShortTeaserMatchesQuery, which is one required nested
 * object, stat. FootballAdapter24 reads and writes stat inside obj(). Reading collects the field
 * by name and then builds Data, and writing emits the name followed by the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamShortTeaserMatchesQuery

public object StatAdapter17 : Adapter<GetTeamShortTeaserMatchesQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamShortTeaserMatchesQuery.Data {
        var stat: GetTeamShortTeaserMatchesQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the nested braces, so FootballAdapter24 receives only the fields
                // inside them.
                0 -> stat = FootballAdapter24.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without stat fails here because missingField throws. A present stat is passed
        // through unchanged.
        return GetTeamShortTeaserMatchesQuery.Data(
            stat = stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamShortTeaserMatchesQuery.Data
    ) {
        writer.name("stat")
        FootballAdapter24.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
