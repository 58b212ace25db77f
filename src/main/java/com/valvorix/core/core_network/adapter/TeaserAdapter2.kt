/*
 * Converts a tournament's current-season object to and from JSON; its single optional field,
 * teaser, is delegated to LastNextCurrentAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentTeaserMatchesQuery

object TeaserAdapter2 : Adapter<GetTournamentTeaserMatchesQuery.CurrentSeason> {
    private val RESPONSE_NAMES = listOf("teaser")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentTeaserMatchesQuery.CurrentSeason {
        var teaser: GetTournamentTeaserMatchesQuery.Teaser? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // nullable() lets the teaser be JSON null, and obj(false) reads the nested object
                // directly without buffering; when the key is absent, teaser stays null and no
                // missingField check applies.
                0 -> teaser = LastNextCurrentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetTournamentTeaserMatchesQuery.CurrentSeason(
            teaser = (teaser)
        )
    }

    /**
     * The teaser key is written even when the model's teaser is null, in which case the value is
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentTeaserMatchesQuery.CurrentSeason) {
        writer.name("teaser")
        LastNextCurrentAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.teaser)
    }

}
