/*
 * Converts the Football object of a FootballTeamTagNewsFeedQuery response to and from JSON. Its
 * only field is last_five, and the nested object is handed to LastFiveAdapter2, wrapped so that it
 * accepts null.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery.Football
import com.valvorix.core.core_network.FootballTeamTagNewsFeedQuery.Last_five

public object LastFiveAdapter : Adapter<Football> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "last_five",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Football {
        var last_five: Last_five? = null
        // Reads for as long as the next key is last_five. If the key never appears, the value
        // stays null and no error is raised, because the field is nullable. If the key repeats,
        // the later value overwrites the earlier one.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            last_five = LastFiveAdapter2.obj().nullable().fromJson(reader, customScalarAdapters) as Last_five?
        }
        return Football(last_five)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Football,
    ) {
        writer.name("last_five")
        LastFiveAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.last_five)
    }
}
