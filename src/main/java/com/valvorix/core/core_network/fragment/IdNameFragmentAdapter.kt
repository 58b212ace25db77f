/*
 * Maps a JSON object with required "id" and "name" strings to BlogShortInfoFragment.Founder and
 * back. fromJson fills both fields whatever order the keys arrive in, and toJson always writes id
 * first, then name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdNameFragmentAdapter : Adapter<BlogShortInfoFragment.Founder> {

    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BlogShortInfoFragment.Founder {
        var id: String? = null
        var name: String? = null

        while (true) {
            // Index 0 is "id" and index 1 is "name", matching the order of RESPONSE_NAMES.
            // Reordering that list without changing these branches would swap the two fields.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. For {"id":"7"}, the loop ends with name still null, and
        // missingField throws for "name".
        return BlogShortInfoFragment.Founder(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BlogShortInfoFragment.Founder,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
