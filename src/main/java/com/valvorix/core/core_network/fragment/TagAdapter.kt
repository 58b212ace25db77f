/*
 * Reads and writes TournamentFragment.Tournament as JSON with the keys id, name and tag. Writing
 * emits all three in that order, and tag goes to TitleExtraFragmentAdapter wrapped for objects and
 * for null. Reading collects whichever keys appear, then insists on id and name while letting tag
 * stay null.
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

object TagAdapter : Adapter<TournamentFragment.Tournament> {
    /**
     * Order matters here: selectName returns an index into this list, so 0, 1 and 2 in fromJson
     * must match id, name and tag.
     */
    private val KEY_NAMES = listOf("id", "name", "tag")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TournamentFragment.Tournament) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        // nullable() lets a null tag be written as JSON null instead of reaching the object
        // adapter.
        TitleExtraFragmentAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.tag)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.Tournament {
        var id: String? = null
        var name: String? = null
        var tag: SeasonTournamentFragment.Tag? = null
        while (true) {
            when (reader.selectName(KEY_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tag = TitleExtraFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id and name are checked, so a missing tag leaves it null in the result.
        if (id == null) {
            missingField(reader, "id")
        }
        if (name == null) {
            missingField(reader, "name")
        }
        return TournamentFragment.Tournament(
            id = id,
            name = name,
            tag = tag,
        )
    }
}
