/*
 * Reads and writes the Home object of the teammates query, which pairs an optional team with an
 * optional lineup list. fromJson fills whichever of the two appear, in any order, and never fails
 * for a missing one, since both stay null. toJson writes team and then lineup, each through the
 * same wrapper chain used for reading, so the two directions stay symmetric.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeammatesQuery.Home
import com.valvorix.core.core_network.GetTeammatesQuery.Lineup
import com.valvorix.core.core_network.GetTeammatesQuery.HomeTeam

internal object TeamLineupAdapter2 : Adapter<Home> {
    private val RESPONSE_NAMES: List<String> = listOf<String>("team", "lineup")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Home {
        var team: HomeTeam? = null
        var lineup: List<Lineup?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // team uses obj() without buffering, unlike the lineup items, and a JSON null
                // gives a null team.
                0 -> team = IdOnlyAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                // The wrapper order sets the shape: nullable items, then a list, then a nullable
                // list, matching List<Lineup?>?. obj(true) buffers each item object before its
                // adapter reads it.
                1 -> lineup = TypedFragmentAdapter6.obj(true).nullable().list().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Home(
            team = team,
            lineup = lineup
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Home,
    ) {
        writer.name("team")
        IdOnlyAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.team)
        writer.name("lineup")
        // A null lineup is written as a JSON null, and null items inside the list are written as
        // null entries, as in [null, {...}].
        TypedFragmentAdapter6.obj(true).nullable().list().nullable()
            .toJson(writer, customScalarAdapters, value.lineup)
    }
}
