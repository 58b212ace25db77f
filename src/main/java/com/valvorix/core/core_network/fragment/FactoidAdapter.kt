/*
 * Maps one betting factoid item, made of a type enum, a text and a logo object, to and from JSON.
 * The type goes through StatBettingFactoidTypeAdapter, the logo through StatFactoidsAdapter as a
 * buffered nested object, and the text through the plain string adapter. All three fields are
 * required when reading, and toJson writes them in the same order as RESPONSE_NAMES.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatBettingFactoidType
import com.valvorix.core.core_network.type.adapter.StatBettingFactoidTypeAdapter

object FactoidAdapter : Adapter<BettingFactoidsFragment.FactoidItem> {

    private val RESPONSE_NAMES = listOf<String>("type", "text", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingFactoidsFragment.FactoidItem {
        var __type: StatBettingFactoidType? = null
        var __text: kotlin.String? = null
        var __logo: StatFactoidsFragment.Logo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __type = StatBettingFactoidTypeAdapter.fromJson(reader, customScalarAdapters)
                1 -> __text = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) consumes the nested JSON object around StatFactoidsAdapter's fields
                // and buffers it, so that adapter can rewind within it.
                2 -> __logo = StatFactoidsAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing value for any of the three keys throws through missingField, so no partial
        // FactoidItem is ever returned.
        return BettingFactoidsFragment.FactoidItem(
            type = __type ?: throw missingField(reader, "type"),
            text = __text ?: throw missingField(reader, "text"),
            logo = __logo ?: throw missingField(reader, "logo")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingFactoidsFragment.FactoidItem,
    ) {
        writer.name("type")
        StatBettingFactoidTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("logo")
        StatFactoidsAdapter.obj(true).toJson(writer, customScalarAdapters, value.logo)
    }
}
