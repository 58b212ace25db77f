/*
 * Reads and writes a CareerByAnnualGross object that combines a __typename with the fields of a
 * fragment parsed by TransferAdapter. fromJson makes two passes over the same JSON object. First
 * it picks out __typename, then it rewinds and lets TransferAdapter read the whole object again
 * into costPlayerCareerFragment.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery.CareerByAnnualGross
import com.valvorix.core.core_network.fragment.TransferAdapter

public object TeamTypenameFragmentAdapter : Adapter<CareerByAnnualGross> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "__typename",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerByAnnualGross {
        var typename: String? = null
        // Only __typename is matched in this pass, and any selectName result other than 0 ends the
        // loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the object from the start
        reader.rewind()
        // The fragment is parsed before the typename check, so a missing __typename is reported
        // only after TransferAdapter has consumed the object.
        val costPlayerCareerFragment = TransferAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return CareerByAnnualGross(typename, costPlayerCareerFragment)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CareerByAnnualGross,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name call precedes this, because TransferAdapter writes its own fields directly into
        // the same object, right after __typename.
        TransferAdapter.toJson(writer, customScalarAdapters, value.costPlayerCareerFragment)
    }
}
