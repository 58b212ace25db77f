/*
 * Reads and writes PlayersStatFragment.Team, an object with a required "id" and an optional nested
 * "tag". The tag goes through the private TeamLogoTagAdapter, whose single optional "logo" goes on
 * to UrlAdapter3. Data moves down one level at a time: each obj() call opens the next nested
 * object before the inner adapter reads its keys, and toJson mirrors the same nesting.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamTagContainerAdapter : Adapter<PlayersStatFragment.Team> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStatFragment.Team {
        var id: String? = null
        var tag: PlayersStatFragment.Tag1? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() sits outside obj(), so a JSON null gives a null tag, and
                // TeamLogoTagAdapter runs only when an object is present.
                1 -> tag = TeamLogoTagAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }

        // Only id is required: missingField throws if it never appeared, while tag stays null when
        // absent.
        return PlayersStatFragment.Team(
            id = id ?: missingField(reader, "id"),
            tag = tag
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersStatFragment.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        TeamLogoTagAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }
}

/** The team tag of a ranking row: `tag { logo { url } }`. */
private object TeamLogoTagAdapter : Adapter<PlayersStatFragment.Tag1> {
    private val RESPONSE_NAMES: List<String> = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayersStatFragment.Tag1 {
        var logo: PlayersStatFragment.Logo? = null
        // The loop continues only while selectName returns 0 for "logo". A repeated logo key keeps
        // the last value, and an object without one gives a Tag1 with a null logo.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            logo = UrlAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        }
        return PlayersStatFragment.Tag1(logo = logo)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayersStatFragment.Tag1) {
        writer.name("logo")
        UrlAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
}
