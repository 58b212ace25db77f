/*
 * Converts the OnTagPersonExtra selection of GetTagTournamentTransfersQuery to and from JSON
 * through a single field, dateDeath, which it keeps as an untyped value. Both methods handle only
 * the fields. The caller opens and closes the surrounding object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

public object `DateDeathAdapter` : Adapter<GetTagTournamentTransfersQuery.OnTagPersonExtra> {
    private val RESPONSE_NAMES: List<String> = listOf("dateDeath")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.OnTagPersonExtra {
        // NullableAnyAdapter stores whatever JSON value arrives, whether a string, number, map or
        // list. The field stays null if the key is absent or holds JSON null.
        var dateDeath: Any? = null
        while (true) {
            // selectName returns 0 for dateDeath. Any other result, such as reaching the end of
            // the object, ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> dateDeath = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTournamentTransfersQuery.OnTagPersonExtra(
            dateDeath = dateDeath
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTournamentTransfersQuery.OnTagPersonExtra
    ) {
        writer.name("dateDeath")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dateDeath)
    }
}
