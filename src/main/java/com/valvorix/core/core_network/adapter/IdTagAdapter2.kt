/*
 * Reads and writes GetPlayerStatisticsBySeasonIdQuery.Tournament, which has a required string "id"
 * and an optional nested "tag". The tag object goes to TypenameWithOtherFragmentAdapter through a
 * buffered, nullable wrapper. A JSON null therefore maps to a Kotlin null in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery

object IdTagAdapter2 : Adapter<GetPlayerStatisticsBySeasonIdQuery.Tournament> {
    private val RESPONSE_NAMES = listOf("id", "tag")

    /**
     * Decode a [GetPlayerStatisticsBySeasonIdQuery.Tournament] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetPlayerStatisticsBySeasonIdQuery.Tournament {
        var id: String? = null
        var tag: GetPlayerStatisticsBySeasonIdQuery.TagTournamentInfo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before handing it over. nullable() returns
                // null for a JSON null without calling the inner adapter.
                1 -> tag = TypenameWithOtherFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id is checked here. A missing "tag" key and a null "tag" both end as tag = null.
        return GetPlayerStatisticsBySeasonIdQuery.Tournament(
            id = id ?: missingField(reader, "id"),
            tag = tag,
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayerStatisticsBySeasonIdQuery.Tournament,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        // A null tag is written as "tag": null. An input that left out the key therefore does not
        // come back byte for byte.
        TypenameWithOtherFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
