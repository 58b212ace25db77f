/*
 * Converts the StatTopLeague object of GetTransfersWidgetTopTournamentsQuery, which holds
 * __typename plus an inline fragment parsed by TeamAdapter10. On read, __typename is picked out
 * first, the reader is rewound, and TeamAdapter10 parses the whole object again; on write both
 * parts go into one flat object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTransfersWidgetTopTournamentsQuery

internal object TypenameSiFragmentAdapter : Adapter<GetTransfersWidgetTopTournamentsQuery.StatTopLeague> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTransfersWidgetTopTournamentsQuery.StatTopLeague {
        var typename: String? = null
        while (true) {
            if (reader.selectName(RESPONSE_NAMES) != 0) break
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // The inline fragment is read from the start of the same object
        reader.rewind()
        // onStatTournament is built here whatever value __typename holds; no branch on the type
        // name decides whether TeamAdapter10 runs.
        val onStatTournament = TeamAdapter10.fromJson(reader, customScalarAdapters)
        // Checked after TeamAdapter10 has run, so an error from that adapter comes before a
        // missing __typename is reported.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return GetTransfersWidgetTopTournamentsQuery.StatTopLeague(
            typename = typename,
            onStatTournament = onStatTournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTransfersWidgetTopTournamentsQuery.StatTopLeague,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(
            writer,
            customScalarAdapters,
            value.typename
        )

        TeamAdapter10.toJson(writer, customScalarAdapters, value.onStatTournament)
    }

}
