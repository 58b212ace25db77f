/*
 * Reads the Extra object of GetPlayerStatisticsBySeasonIdQuery, whose shape depends on its GraphQL
 * type. fromJson first scans only for __typename. When the type matches, it rewinds the reader to
 * the start of the same object and lets LastNameAdapter2 parse it a second time as the
 * OnTagPersonExtra fragment; for any other type that fragment stays null. toJson writes __typename
 * and then the fragment's fields inline in the same object, not under a key of their own.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

internal object OptionalTagPersonAdapter : Adapter<GetPlayerStatisticsBySeasonIdQuery.Extra> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerStatisticsBySeasonIdQuery.Extra {
        var __typename: String? = null
        var onTagPersonExtra: GetPlayerStatisticsBySeasonIdQuery.OnTagPersonExtra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename fails here with an IllegalStateException from check, not through
        // missingField as in the sibling adapters.
        check(__typename != null) { "__typename was not found" }

        // The inline fragment is read only for objects of type TagPersonExtra
        if (possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without this rewind, LastNameAdapter2 would start where the key loop stopped, at the
            // end of the object, and would see none of the fragment's fields.
            reader.rewind()
            onTagPersonExtra = LastNameAdapter2.fromJson(reader, customScalarAdapters)
        }

        return GetPlayerStatisticsBySeasonIdQuery.Extra(
          typename = __typename,
          onTagPersonExtra = onTagPersonExtra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerStatisticsBySeasonIdQuery.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // A null fragment adds nothing, so writing an Extra of another type produces an object
        // holding only __typename.
        if (value.onTagPersonExtra != null) {
            LastNameAdapter2.toJson(writer, customScalarAdapters, value.onTagPersonExtra)
        }
    }
}
