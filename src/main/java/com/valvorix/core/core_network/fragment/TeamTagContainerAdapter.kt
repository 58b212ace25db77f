package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

/**
 * Maps a PlayersStatFragment.Team of an id and an optional tag. Only the fields are handled; the
 * caller supplies the object braces.
 */
object TeamTagContainerAdapter : Adapter<PlayersStatFragment.Team> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStatFragment.Team {
        var id: String? = null
        var tag: LogoTag? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // A missing tag and an explicit null both leave tag as null.
                1 -> tag = LogoAdapter4.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // Only id is required. Without it missingField throws instead of building a Team.
        return PlayersStatFragment.Team(
            id = id ?: missingField(reader, "id"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersStatFragment.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        LogoAdapter4.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}
