/*
 * Converts the GetMatchSeasonStat object of GetMatchSeasonQuery, with a single required football
 * object handled by StatMatchAdapter3 inside obj(). Reading gathers the key in a loop, then fails
 * through missingField if it never appeared; writing emits the key followed by the nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchSeasonQuery

object FootballRootAdapter : Adapter<GetMatchSeasonQuery.GetMatchSeasonStat> {
    private val RESPONSE_NAMES = listOf("football")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchSeasonQuery.GetMatchSeasonStat {
        var football: GetMatchSeasonQuery.GetMatchSeasonFootball? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // No nullable() wrapper is used here, unlike optional fields in other adapters,
                // because football is required.
                0 -> football = StatMatchAdapter3.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (football == null) missingField(reader, "football")
        return GetMatchSeasonQuery.GetMatchSeasonStat(
            football = football
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchSeasonQuery.GetMatchSeasonStat) {
        writer.name("football")
        // The same obj()-wrapped adapter used for reading also writes, so both directions agree on
        // the nested object's layout.
        StatMatchAdapter3.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
