/*
 * Maps CareerByMarketValue, a __typename plus the fields TransferAdapter handles. Reading scans
 * the object for __typename, rewinds, and lets TransferAdapter parse the full object into
 * costPlayerCareerFragment. Writing emits __typename and then TransferAdapter's fields into one
 * object, which the caller must already have opened.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.CareerByMarketValue
import com.valvorix.core.core_network.fragment.TransferAdapter

object TypenameFragmentAdapter6 : Adapter<CareerByMarketValue> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerByMarketValue {
        var typename: String? = null
        // The loop keeps reading only while selectName reports index 0. The end of the object ends
        // it, and a duplicated __typename keeps its later value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The fragment adapter reads the same object again from its start.
        reader.rewind()
        val costPlayerCareerFragment = TransferAdapter.fromJson(reader, customScalarAdapters)
        return CareerByMarketValue(
            typename = typename ?: missingField(reader, "__typename"),
            costPlayerCareerFragment = costPlayerCareerFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerByMarketValue) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // TransferAdapter writes into the same object as __typename, so no beginObject or
        // endObject call belongs here.
        TransferAdapter.toJson(writer, customScalarAdapters, value.costPlayerCareerFragment)
    }
}
