/*
 * Reads and writes a PlayerKeyStatisticFragment as a required position plus an optional list of
 * stat objects. fromJson gathers both fields by key in any order and then builds the fragment,
 * while toJson writes the same two keys in a fixed order. Positions go through PositionAdapter,
 * and each list entry goes through TeamStatsAdapter. The adapter chain lets the list and every
 * entry in it be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.Position
import com.valvorix.core.core_network.type.adapter.PositionAdapter

object FieldStatAdapter : Adapter<PlayerKeyStatisticFragment> {
    private val RESPONSE_NAMES = listOf(
        "fieldPosition",
        "stat",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerKeyStatisticFragment {
        var fieldPosition: Position? = null
        var stat: List<PlayerKeyStatisticFragment.Stat?>? = null
        // Index 0 or 1 fills the matching variable, any other result from selectName ends the
        // loop, and a repeated key overwrites the earlier value.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fieldPosition = PositionAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat = TeamStatsAdapter.obj().nullable().list().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break@loop
            }
        }
        // If fieldPosition never arrived, missingField throws instead of building the fragment;
        // stat simply stays null when absent.
        return PlayerKeyStatisticFragment(
            fieldPosition = fieldPosition ?: missingField(reader, "fieldPosition"),
            stat = stat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerKeyStatisticFragment) {
        writer.name("fieldPosition")
        PositionAdapter.toJson(writer, customScalarAdapters, value.fieldPosition)
        writer.name("stat")
        TeamStatsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
}
