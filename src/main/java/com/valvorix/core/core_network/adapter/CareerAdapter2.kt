/*
 * Converts the JSON object holding a player's career into GetPersonCostTabDataQuery.Player and
 * back. The nested career object goes through TypenameAndFragmentAdapter6 in both directions,
 * behind the same buffered, nullable object wrapper.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPersonCostTabDataQuery

object CareerAdapter2 : Adapter<GetPersonCostTabDataQuery.Player> {
    private val RESPONSE_NAMES = listOf(
        "career",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPersonCostTabDataQuery.Player {
        var career: GetPersonCostTabDataQuery.Career? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole nested object in memory before
                // TypenameAndFragmentAdapter6 reads it, so that adapter may rewind within it.
                // nullable() turns a JSON null into a null career instead of trying to read an
                // object.
                0 -> career = TypenameAndFragmentAdapter6.obj(true).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // career is optional: if the key never appears, the loop leaves it null and no error is
        // raised, unlike the missingField checks in sibling adapters.
        return GetPersonCostTabDataQuery.Player(
            career = career
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPersonCostTabDataQuery.Player
    ) {
        writer.name("career")
        TypenameAndFragmentAdapter6.obj(true).nullable().toJson(writer, customScalarAdapters, value.career)
    }
}
