/*
 * Converts a SeasonStat made of a required seasonName string, an optional stat object and an
 * optional list of optional season-stat objects. All three are read from one JSON object and
 * written back in that order.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

internal object SeasonStatFragmentAdapter : Adapter<SeasonStat> {
    private val RESPONSE_NAMES: List<String> = listOf("seasonName", "stat", "statPlayerCareer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonStat {
        var seasonName: String? = null
        var stat: CareerTransfer.PlayerSeasonStats? = null
        var statPlayerCareer: List<StatsFragment.SeasonStats?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> seasonName = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> stat = PlayerSeasonStatsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // Read the chain from the inside out: obj() handles each element's braces, the
                // inner nullable() allows null elements, list() reads the array, and the outer
                // nullable() allows the whole field to be null. For example, [null, {…}] gives a
                // two-element list whose first item is null.
                2 -> statPlayerCareer = SeasonStatsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeasonStat(
            seasonName = seasonName ?: missingField(reader, "seasonName"),
            stat = stat,
            statPlayerCareer = statPlayerCareer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonStat) {
        writer.name("seasonName")
        StringAdapter.toJson(writer, customScalarAdapters, value.seasonName)
        // stat and statPlayerCareer are always written, as JSON null when they are absent.
        writer.name("stat")
        PlayerSeasonStatsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.stat)
        writer.name("statPlayerCareer")
        SeasonStatsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.statPlayerCareer)
    }
}
