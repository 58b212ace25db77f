/*
 * Maps the stat object of GetTableBySeasonIdQuery, which holds one required football object, to
 * and from GetTableBySeasonIdQuery.Stat. The nested object is handled by StatTeamAdapter16.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableBySeasonIdQuery

object FootballAdapter38 : com.apollographql.apollo.api.Adapter<GetTableBySeasonIdQuery.Stat> {
    private val responseNames = listOf("football")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTableBySeasonIdQuery.Stat  {
        var football: GetTableBySeasonIdQuery.Football? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // obj() wraps StatTeamAdapter16 so the nested JSON object is opened before its
                // fields are read and closed afterwards.
                0 -> football = StatTeamAdapter16.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If football never appeared, missingField throws and reports the reader's path, so no
        // Stat is built without it.
        return GetTableBySeasonIdQuery.Stat(
            football = football ?: com.apollographql.apollo.api.missingField(reader, "football")
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTableBySeasonIdQuery.Stat) {
        writer.name("football")
        StatTeamAdapter16.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
