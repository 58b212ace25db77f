/*
 * Converts a PlayerStatFragment to and from JSON through its single stat key, passing each element
 * to PlayerStatsAdapter2.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object StatListAdapter : Adapter<PlayerStatFragment> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerStatFragment {
        var stat: List<PlayerStatFragment.Stat?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Both the array and each element may be null, and no missing-field check follows,
                // so {} gives stat = null and {"stat":[null,{...}]} gives a two-element list whose
                // first entry is null.
                0 -> stat = PlayerStatsAdapter2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return PlayerStatFragment(
            stat
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerStatFragment) {
        writer.name("stat")
        // A null list is written as JSON null rather than an empty array.
        PlayerStatsAdapter2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.stat)
    }
}
