/*
 * Converts MatchInfoFragment.NameField to and from a JSON object with one string key, name. It
 * uses a select-and-collect loop and writes that key back on serialisation.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object NameFieldAdapter : Adapter<MatchInfoFragment.NameField> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchInfoFragment.NameField {
        var name: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // name has no default: an object without it reaches missingField and parsing fails, while
        // {"name": "Cup"} yields NameField(name = "Cup").
        return name.let { name ->
            MatchInfoFragment.NameField(
                name = name ?: missingField(reader, "name")
            )
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchInfoFragment.NameField): Unit =
        value.run {
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, name)
        }

    /**
     * Each entry's position is the number matched in the when branches above.
     */
    private val RESPONSE_NAMES = listOf<String>(
        "name"
    )
}
