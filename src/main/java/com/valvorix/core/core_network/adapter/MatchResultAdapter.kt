/*
 * Converts a MatchStat between JSON and its model. It has two fields: match, a required nested
 * object handled by IdScheduledAtAdapter, and result, an optional value handled by
 * StatResultAdapter. toJson only delegates to write, so both directions use the same field names
 * and order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery
import com.valvorix.core.core_network.type.StatResult
import com.valvorix.core.core_network.type.adapter.StatResultAdapter

object MatchResultAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.MatchStat> {
    /**
     * selectName returns a position in this list, so 0 means match and 1 means result in the when
     * below; reordering the list changes which branch runs.
     */
    private val FIELD_NAMES = listOf("match", "result")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.MatchStat) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.MatchStat {
        var match: GetTagTeamHeaderDataByIdQuery.IdScheduledAtData? = null
        var result: StatResult? = null
        while (true) {
            // Any other return value ends the loop, which is how the end of the object is reached.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> match = IdScheduledAtAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> result = StatResultAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField does not return, so the constructor below only sees a non-null match, while
        // a JSON null or absent result simply stays null.
        if (match == null) {
            missingField(reader, "match")
        }
        return GetTagTeamHeaderDataByIdQuery.MatchStat(
            match = match,
            result = result
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.MatchStat) {
        writer.name("match")
        IdScheduledAtAdapter.obj().toJson(writer, customScalarAdapters, value.match)
        writer.name("result")
        StatResultAdapter.nullable().toJson(writer, customScalarAdapters, value.result)
    }
}
