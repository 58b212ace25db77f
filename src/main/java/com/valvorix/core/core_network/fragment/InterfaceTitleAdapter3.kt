/*
 * Reads and writes the single interfaceTitle field of
 * TagTournamentExtraFragment.OnTagTournamentExtra, passing the nested object to
 * ArgumentDefaultValueAdapter wrapped so that a JSON null is accepted.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object InterfaceTitleAdapter3 :
    com.apollographql.apollo.api.Adapter<TagTournamentExtraFragment.OnTagTournamentExtra> {
    private val RESPONSE_NAMES: List<String>
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): TagTournamentExtraFragment.OnTagTournamentExtra {
        var interfaceTitle: SeasonTournamentFragment.InterfaceTitle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An absent name and a null value both leave interfaceTitle null, and no check
                // here rejects the object, so an empty {} yields OnTagTournamentExtra(null).
                0 -> interfaceTitle = ArgumentDefaultValueAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> return TagTournamentExtraFragment.OnTagTournamentExtra(interfaceTitle)
            }
        }
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: TagTournamentExtraFragment.OnTagTournamentExtra
    ) {
        // The name is always written, so a null value comes out as "interfaceTitle": null rather
        // than being left out.
        writer.name("interfaceTitle")
        ArgumentDefaultValueAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.interfaceTitle)
    }

    init {
        RESPONSE_NAMES = listOf("interfaceTitle")
    }
}
