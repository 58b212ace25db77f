/*
 * Reads and writes NewsContentFragment.Sport, whose only JSON key "name" holds a nested object
 * parsed by DefaultValueAdapter12. obj() supplies that object's opening and closing around the
 * adapter. The loop ends once selectName returns no listed index, and an object without "name"
 * makes missingField throw, since Sport needs a non-null Name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object NameOnlyAdapter : Adapter<NewsContentFragment.Sport> {
    private val RESPONSE_KEYS = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NewsContentFragment.Sport {
        var name: NewsContentFragment.Name? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> name = DefaultValueAdapter12.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return NewsContentFragment.Sport(
            name = name ?: missingField(reader, "name")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NewsContentFragment.Sport) {
        writer.name("name")
        DefaultValueAdapter12.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
