/*
 * Reads and writes the avatar object of GetTeamLineUpQuery, whose one field main is a required
 * string.
 */
package com.valvorix.core.core_network.adapter

import com.valvorix.core.core_network.GetTeamLineUpQuery

object MainAdapter12 : com.apollographql.apollo.api.Adapter<GetTeamLineUpQuery.Avatar> {
    private val responseNames = listOf("main")

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): GetTeamLineUpQuery.Avatar  {
        var main: kotlin.String? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // StringAdapter expects a real string here, so a JSON null fails rather than
                // yielding null.
                0 -> main = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing main makes missingField throw, so every Avatar built here has a non-null main.
        return GetTeamLineUpQuery.Avatar(
            main = main ?: com.apollographql.apollo.api.missingField(reader, "main")
        )
    }

    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: GetTeamLineUpQuery.Avatar) {
        // Output always has this fixed field order, while fromJson accepts main wherever it stands
        // among other fields.
        writer.name("main")
        com.apollographql.apollo.api.StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
