/*
 * Reads and writes MatchSquadPlayerFragment.Nationality as a JSON object with a required "picture"
 * object and a required "name" string. fromJson accepts the two keys in any order and hands the
 * picture object to MainAdapter8. toJson always writes picture first, then name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object PictureNameAdapter : Adapter<MatchSquadPlayerFragment.Nationality> {
    private val RESPONSE_NAMES: List<String> = listOf("picture", "name")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchSquadPlayerFragment.Nationality {
        var picture: MatchSquadPlayerFragment.Picture? = null
        var name: String? = null
        while (true) {
            // Indexes 0 and 1 follow the order of RESPONSE_NAMES, and any other result from
            // selectName breaks the loop. If a key repeats, the later value overwrites the earlier
            // one.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> picture =
                    MainAdapter8.obj()
                        .fromJson(
                            reader,
                            customScalarAdapters
                        )

                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required: missingField throws if either key never arrived, so a partial
        // object never yields a Nationality.
        return MatchSquadPlayerFragment.Nationality(
            picture = picture ?: missingField(reader, "picture"),
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadPlayerFragment.Nationality
    ) {
        writer.name("picture")
        MainAdapter8.obj()
            .toJson(writer, customScalarAdapters, value.picture)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
