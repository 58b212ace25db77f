/*
 * Converts the OnTagPersonExtra part of a GetPlayerStatisticsBySeasonIdQuery response between JSON
 * and its Kotlin object, which has only the lastName field. Reading and writing both hand that
 * field's nested object to DefaultValueAdapter14, wrapped so that a JSON null maps to a null
 * property.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object LastNameAdapter2 : Adapter<GetPlayerStatisticsBySeasonIdQuery.OnTagPersonExtra> {

    private val RESPONSE_NAMES = listOf("lastName")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayerStatisticsBySeasonIdQuery.OnTagPersonExtra {
        var lastName: GetPlayerStatisticsBySeasonIdQuery.LastName? = null
        while (true) {
            // selectName skips keys not in RESPONSE_NAMES and gives -1 when the object ends, which
            // breaks the loop. A missing lastName stays null rather than failing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> lastName = DefaultValueAdapter14.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlayerStatisticsBySeasonIdQuery.OnTagPersonExtra(
            lastName = lastName
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerStatisticsBySeasonIdQuery.OnTagPersonExtra
    ) {
        writer.name("lastName")
        DefaultValueAdapter14.obj().nullable().toJson(writer, customScalarAdapters, value.lastName)
    }
}
