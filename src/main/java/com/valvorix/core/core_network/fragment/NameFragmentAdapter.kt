/*
 * Converts a tournament object holding only a required name between JSON and
 * MatchShortDataFragment.Tournament.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object NameFragmentAdapter : Adapter<MatchShortDataFragment.Tournament> {
    private val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchShortDataFragment.Tournament {
        var name: String? = null
        // Fields are matched by name; the loop ends once selectName returns anything but the index
        // of name.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If name never appeared, missingField throws, so a tournament object without name fails
        // the whole parse instead of yielding an empty value.
        return MatchShortDataFragment.Tournament(
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchShortDataFragment.Tournament) {
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
