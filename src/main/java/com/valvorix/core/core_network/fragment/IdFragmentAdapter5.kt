/*
 * Converts BettingOddsOutcomeFragment's IdFragment between JSON and Kotlin through its one
 * required id string.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdFragmentAdapter5 : Adapter<BettingOddsOutcomeFragment.IdFragment> {
    private val RESPONSE_NAMES = listOf(
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.IdFragment {
        var id: String? = null
        // Reads id each time selectName reports index 0, so if the key repeats the last occurrence
        // wins.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            id = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // missingField throws, so an object without id fails parsing here, and from then on id is
        // known to be non-null for the constructor.
        if (id == null) missingField(reader, "id")
        return BettingOddsOutcomeFragment.IdFragment(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.IdFragment,
    ) {
        writer.name("id")
        // StringAdapter is the non-nullable string adapter, in line with id being required when
        // reading.
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
