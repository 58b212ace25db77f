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

object TournamentAdapter : Adapter<TournamentFragment.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("url", "name", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentFragment.Tournament {
        var url: String? = null
        var name: String? = null
        var tag: TournamentTagExtraFragment.Extra? = null
        while (true) {
            // Branch numbers follow RESPONSE_NAMES order: 0 url, 1 name, 2 tag.
            when (reader.selectName(RESPONSE_NAMES)) {
                // url goes through NullableStringAdapter, so an explicit null is accepted; tag is
                // likewise optional.
                0 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> tag = TournamentTagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // name is the only required field; without it missingField throws and no Tournament is
        // built.
        if (name == null) {
            missingField(reader, "name")
        }
        return TournamentFragment.Tournament(url, name, tag)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentFragment.Tournament,
    ) {
        // Fields are always written in url, name, tag order, with nulls written out, whatever
        // order they were read in.
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TournamentTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
