/*
 * Converts a TeamInformation.Tournament to and from JSON. Only name is required. url is read with
 * the nullable string adapter, and tag goes through TeamInformationTag1Adapter wrapped as an
 * optional object, so either may be absent or null. Writing emits all three names in the order
 * url, name, tag.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamInformationTournamentAdapter : Adapter<TeamInformation.Tournament> {
    private val RESPONSE_NAMES = listOf("url", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeamInformation.Tournament {
        var _url: String? = null
        var _name: String? = null
        var _tag: TeamInformation.Tag1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // url may hold a JSON null, which leaves the slot null just as a missing url does.
                0 -> _url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _tag = TeamInformationTag1Adapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, {"name":"Cup"} gives Tournament(url = null, name = "Cup", tag = null),
        // while a missing name throws.
        return TeamInformation.Tournament(
            url = _url,
            name = _name ?: missingField(reader, "name"),
            tag = _tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TeamInformation.Tournament) {
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TeamInformationTag1Adapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
