/*
 * Reads and writes GetPlayersCareerQuery.Coach, which pairs __typename with a fragment parsed by
 * TransferAdapter2. fromJson makes two passes over one JSON object: the first collects __typename,
 * and after the rewind the second lets the fragment adapter read its own fields. Serialisation
 * writes __typename first, then the fragment fields into the same object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayersCareerQuery
import com.valvorix.core.core_network.fragment.TransferAdapter2

object TypedRefAdapter : Adapter<GetPlayersCareerQuery.Coach> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayersCareerQuery.Coach {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only __typename is captured in this pass, and the loop stops at any other key.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the same object again
        reader.rewind()
        // The fragment is always parsed, whatever the typename value, because this type carries no
        // type condition.
        val playerCareerPeriodFragment = TransferAdapter2.fromJson(reader, customScalarAdapters)

        // missingField throws here if __typename was absent, even though the fragment has already
        // been built.
        if (typename == null) missingField(reader, "__typename")
        return GetPlayersCareerQuery.Coach(typename, playerCareerPeriodFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayersCareerQuery.Coach,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // TransferAdapter2 writes no key of its own, so its fields sit beside __typename.
        TransferAdapter2.toJson(writer, customScalarAdapters, value.playerCareerPeriodFragment)
    }
}
