/*
 * Maps an object with a required "seasons" array to GetTableBySeasonIdQuery.TeamSeasonsRaw,
 * reading each season as a buffered object through TypenameBracketsAdapter. Neither the list nor
 * its entries are wrapped in nullable(), so the model holds a non-null list of non-null seasons.
 * An absent key fails through missingField.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableBySeasonIdQuery

object SeasonsAdapter7 : Adapter<com.valvorix.core.core_network.GetTableBySeasonIdQuery.TeamSeasonsRaw> {

    private val RESPONSE_NAMES = listOf<String>(
                    "seasons",
                )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.valvorix.core.core_network.GetTableBySeasonIdQuery.TeamSeasonsRaw {
        var seasons: List<GetTableBySeasonIdQuery.Season>? = null
        while (true) {
            when (
                    reader.selectName(
                            RESPONSE_NAMES,
                    )
            ) {
                // list() without nullable() expects a JSON array. An empty array gives an empty
                // list, which passes the check below.
                0 -> seasons =
                        TypenameBracketsAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws, so seasons reaches the constructor smart-cast to non-null.
        if (seasons == null) missingField(reader, "seasons");return GetTableBySeasonIdQuery.TeamSeasonsRaw(
                seasons = seasons
,
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.valvorix.core.core_network.GetTableBySeasonIdQuery.TeamSeasonsRaw,
    ) {

        writer.name("seasons")
            TypenameBracketsAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.seasons)

    }
}
