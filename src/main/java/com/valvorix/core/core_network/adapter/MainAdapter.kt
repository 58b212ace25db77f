/*
 * Converts the TournamentLogo object of a GetPersonCostTabDataQuery response to and from JSON. It
 * holds one required string, main, which is read and written with the string adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPersonCostTabDataQuery.TournamentLogo

public object MainAdapter : Adapter<TournamentLogo> {
    private val RESPONSE_NAMES: List<String> =
        listOf(
            "main",
        )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TournamentLogo {
        var main: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            main = StringAdapter.fromJson(reader, customScalarAdapters) as String
        }
        // Unlike a nullable field, main must be present. If the loop ended before seeing it,
        // missingField stops parsing instead of building a TournamentLogo with no value.
        if (main == null) {
            missingField(reader, "main")
        }
        return TournamentLogo(main)
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TournamentLogo,
    ) {
        writer.name("main")
        StringAdapter.toJson(writer, customScalarAdapters, value.main)
    }
}
