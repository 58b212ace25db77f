/*
 * Converts the CurrentClub selection of GetTeammatesQuery between JSON and Kotlin. It has one
 * optional nested object, homeTournament, which is delegated to SeasonsAdapter5. fromJson collects
 * the field and then builds CurrentClub, while toJson writes the same field and leaves the
 * enclosing braces to the caller.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery

public object HomeTournamentAdapter : Adapter<GetTeammatesQuery.CurrentClub> {
    private val RESPONSE_NAMES: List<String> = listOf("homeTournament")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeammatesQuery.CurrentClub {
        var homeTournament: GetTeammatesQuery.HomeTournament? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() turns a JSON null into a null homeTournament, so null never reaches
                // the object adapter. obj() handles the braces of the nested object.
                0 -> homeTournament = SeasonsAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTeammatesQuery.CurrentClub(
            homeTournament = homeTournament
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeammatesQuery.CurrentClub
    ) {
        writer.name("homeTournament")
        SeasonsAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.homeTournament)
    }
}
