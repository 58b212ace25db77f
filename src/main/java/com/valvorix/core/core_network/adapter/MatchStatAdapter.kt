/*
 * Handles the football section of the match statistics tab query, which carries two optional
 * statistics blocks, a lite one and a full one. Each block has its own nested adapter:
 * TypenameWrapperAdapter2 is buffered and MatchAdapter6 is not. Either block may be absent or null
 * without an error, so callers can receive both blocks, one or neither.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

object MatchStatAdapter : Adapter<GetMatchStatisticsTabDataQuery.Football> {
    /**
     * Indexes 0 and 1 here match the when branches below: stat_match_lite first, then stat_match.
     */
    private val RESPONSE_NAMES = listOf("stat_match_lite", "stat_match")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchStatisticsTabDataQuery.Football {
        var statMatchLite: GetMatchStatisticsTabDataQuery.StatMatchLite? = null
        var statMatch: GetMatchStatisticsTabDataQuery.StatMatch? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers the whole nested object before the wrapped adapter reads it,
                // while obj() on the next branch streams the object to MatchAdapter6 directly.
                0 -> statMatchLite = TypenameWrapperAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> statMatch = MatchAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMatchStatisticsTabDataQuery.Football(
            statMatchLite = statMatchLite, statMatch = statMatch
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchStatisticsTabDataQuery.Football
    ) {
        writer.name("stat_match_lite")
        TypenameWrapperAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.statMatchLite)
        writer.name("stat_match")
        MatchAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.statMatch)
    }
}
