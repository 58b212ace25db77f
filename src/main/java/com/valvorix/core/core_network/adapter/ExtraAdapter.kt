/*
 * Converts GetPlayerStatisticsBySeasonIdQuery.Tag, whose single required "extra" object is parsed
 * and written by OptionalTagPersonAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

internal object ExtraAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.Tag> {
    private val RESPONSE_NAMES = listOf("extra")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.Tag {
        var extra: GetPlayerStatisticsBySeasonIdQuery.Extra? = null
        // Loops until selectName finds no further name from RESPONSE_NAMES.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the nested object before OptionalTagPersonAdapter reads it,
                // which lets that adapter rewind within the object.
                0 -> extra = OptionalTagPersonAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An absent "extra" leaves the variable null and makes missingField throw, so every
        // returned Tag carries an Extra.
        return GetPlayerStatisticsBySeasonIdQuery.Tag(
            extra = extra ?: missingField(reader, "extra")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.Tag) {
        writer.name("extra")
        OptionalTagPersonAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
