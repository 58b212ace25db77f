/*
 * Reads and writes GetTagTeamTransfersQuery.HruValue, an object whose one field hru is a required
 * string. Parsing collects the field inside an object the caller has opened and throws through
 * missingField if it never appeared; writing emits the same key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

internal object HruValueAdapter: Adapter<GetTagTeamTransfersQuery.HruValue> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamTransfersQuery.HruValue {
        var hru: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> hru = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // StringAdapter yields a non-null String, so hru is null here only when the key was absent
        // from the object.
        if (hru == null) missingField(reader, "hru")

        return GetTagTeamTransfersQuery.HruValue(hru)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamTransfersQuery.HruValue) {
        writer.name("hru")

        StringAdapter.toJson(writer, customScalarAdapters, value.hru)
    }

    private val RESPONSE_NAMES = listOf("hru")
}
