/*
 * Reads and writes a MatchTeamsFragment made of two optional sides, home and away, each a buffered
 * object handled by its own adapter. When reading, keys may come in any order, since each is
 * matched by its index in RESPONSE_NAMES; writing always emits home then away, writing null for an
 * absent side.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object HomeAwayAdapter3 : Adapter<MatchTeamsFragment> {
    private val RESPONSE_NAMES = listOf("home", "away")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTeamsFragment {
        var home: MatchTeamsFragment.Home? = null
        var away: Away? = null
        while (true) {
            // Index 0 is home and 1 is away, matching the order of RESPONSE_NAMES, so reordering
            // that list means swapping these branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> home =
                    TypenameWithInfoFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> away =
                    TypenameNestedAdapter5.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return MatchTeamsFragment(
            home = home,
            away = away,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamsFragment,
    ) {
        writer.name("home")
        TypenameWithInfoFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.home)
        writer.name("away")
        TypenameNestedAdapter5.obj(true).nullable().toJson(writer, customScalarAdapters, value.away)
    }
}
