/*
 * Converts the variables of a match tab fragment, which hold one required type field of
 * MatchPageType, to and from JSON.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.type.MatchPageType

object MatchTabFragmentVariablesAdapter : Adapter<MatchTabFragmentVariables> {

    private val responseNames = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTabFragmentVariables {
        var type: MatchPageType? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                // MatchPageTypeAdapter decodes the enum value itself; this adapter only locates
                // the type key.
                0 -> type = com.valvorix.core.core_network.type.adapter.MatchPageTypeAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If type never appeared, the value is still null here, and missingField reports it
        // against the reader instead of building variables without a type.
        return MatchTabFragmentVariables(
            type = type ?: missingField(reader, "type")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTabFragmentVariables) {
        writer.name("type")
        com.valvorix.core.core_network.type.adapter.MatchPageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    }
}
