/*
 * Handles GetMatchStatisticsTabDataQuery.Data, whose one required stat field is a nested object
 * read and written by MatchStatisticsStatAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

object StatWrapperAdapter8: Adapter<GetMatchStatisticsTabDataQuery.Data> {
    private val RESPONSE_NAMES = listOf("stat")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.Data {
        var _stat: GetMatchStatisticsTabDataQuery.Stat? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() consumes the stat object's own braces around MatchStatisticsStatAdapter,
                // and no nullable() wrapper is applied.
                0 -> _stat =MatchStatisticsStatAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without stat fails in missingField, so a returned Data never carries a null
        // stat.
        return GetMatchStatisticsTabDataQuery.Data(
            stat = _stat ?: missingField(reader, "stat")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.Data) {
        // The stat key is written first, with the object value right after it.
        writer.name("stat")
        MatchStatisticsStatAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
    }
}
