/*
 * Maps a JSON object holding just an "id" string to BracketFragment.Winner and back. fromJson
 * reads keys in any order until selectName stops matching, then throws through missingField if no
 * id was seen. toJson writes only the name and value, so the caller must already have opened the
 * enclosing object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdFragmentAdapter6 : Adapter<BracketFragment.Winner> {
    private val RESPONSE_KEYS = listOf("id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BracketFragment.Winner {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // A repeated "id" key overwrites the earlier value, so the last one wins.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return BracketFragment.Winner(
            id = id ?: missingField(reader, "id")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BracketFragment.Winner) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
