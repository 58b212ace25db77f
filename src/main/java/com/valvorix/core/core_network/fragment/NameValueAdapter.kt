/*
 * Maps a JSON object with the string fields name and value to and from
 * MatchSquadLineUpListFragment.Stat, and both fields are required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NameValueAdapter : Adapter<MatchSquadLineUpListFragment.Stat> {
    private val NAME_VALUE_FIELDS = listOf("name", "value")

    override fun fromJson(
        `reader`: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchSquadLineUpListFragment.Stat {
        var name: String? = null
        var value: String? = null

        // Reads fields in whatever order they come until selectName returns an index other than 0
        // or 1.
        while (true) {
            when (reader.selectName(NAME_VALUE_FIELDS)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If either field is missing, missingField throws, so {"name":"Goals"} on its own fails on
        // value.
        name ?: missingField(reader, "name")

        value ?: missingField(reader, "value")

        return MatchSquadLineUpListFragment.Stat(
            name = name,
            value = value
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.Stat
    ) {
        // Writes the two pairs without opening an object; the caller supplies the enclosing
        // braces.
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)

        writer.name("value")
        StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
}
