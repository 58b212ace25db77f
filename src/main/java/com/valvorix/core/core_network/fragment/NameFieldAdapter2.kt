/*
 * Converts IdFragment.Tournament to and from Apollo JSON, reading and writing its single required
 * name string, while the object's braces are left to the caller.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NameFieldAdapter2 : Adapter<IdFragment.Tournament> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFragment.Tournament {
        var name: String? = null
        // Only index 0, the name key, keeps the loop going, so a repeated name overwrites the
        // earlier value.
        while (reader.selectName(NAMES) == 0) {
            name = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        return IdFragment.Tournament(
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdFragment.Tournament) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }

    private val NAMES: List<String> = listOf("name")
}
