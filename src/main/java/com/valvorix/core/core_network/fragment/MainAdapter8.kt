/*
 * Converts a squad player's picture object between JSON and its model. The object carries a single
 * required string field named main.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object MainAdapter8 : Adapter<MatchSquadPlayerFragment.Picture> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "main"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchSquadPlayerFragment.Picture {
        // Stays null until its key appears, and an absent key is caught after the loop.
        var main: String? = null
        // Each pass consumes one listed key. The loop ends once selectName returns an index
        // outside the list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (main == null) missingField(reader, "main")
        return MatchSquadPlayerFragment.Picture(
        main = main
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: MatchSquadPlayerFragment.Picture,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
