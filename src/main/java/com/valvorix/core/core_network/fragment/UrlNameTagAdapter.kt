/*
 * Reads and writes TournamentInfoFragment.Tournament, an object with a nullable "url", a required
 * "name" and a nullable "tag" decoded by IdAdapter2. The read loop stores whichever of the three
 * keys it meets, and only name is checked afterwards. The write side always emits all three names,
 * so absent optional values come out as JSON nulls.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object UrlNameTagAdapter : Adapter<TournamentInfoFragment.Tournament> {
    private val RESPONSE_KEYS = listOf("url", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentInfoFragment.Tournament {
        var url: String? = null
        var name: String? = null
        var tag: TeamInformation.TagEntry? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // NullableStringAdapter accepts a JSON null and leaves url null without triggering
                // any check.
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tag = NullableAdapter(IdAdapter2.obj()).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Example: {"name":"Cup"} yields url = null and tag = null, while {"url":"x"} throws here
        // because "name" never appeared.
        if (name == null) {
            missingField(reader, "name")
        }

        return TournamentInfoFragment.Tournament(
            url = url,
            name = name,
            tag = tag,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentInfoFragment.Tournament) {
        writer.name("url")
        // When value.url is null, toJson writes "url": null rather than leaving out the key.
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        NullableAdapter(IdAdapter2.obj()).toJson(writer, customScalarAdapters, value.tag)
    }
}
