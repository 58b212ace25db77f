package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IdFragmentAdapter5 : Adapter<BettingOddsOutcomeFragment.IdFragment> {
    private val RESPONSE_NAMES = listOf(
        "id",
    )

    /**
     * Id is the only name, so the loop stops at any other result. A missing id fails through
     * missingField after the loop, so an IdFragment is never built without one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.IdFragment {
        var id: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            id = Adapters.a.fromJson(reader, customScalarAdapters)
        }
        if (id == null) Assertions.missingField(reader, "id")
        return BettingOddsOutcomeFragment.IdFragment(
            id = id,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BettingOddsOutcomeFragment.IdFragment,
    ) {
        writer.j0("id")
        Adapters.a.toJson(writer, customScalarAdapters, value.id)
    }
}
