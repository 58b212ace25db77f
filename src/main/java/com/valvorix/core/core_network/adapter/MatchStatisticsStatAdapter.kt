/*
 * Converts the stat object of the match statistics tab response. football is delegated to
 * MatchStatAdapter inside an obj() wrapper, which enters and exits that nested object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery

/** The "stat" namespace of GetMatchStatisticsTabDataQuery: its one required field, football. */
object MatchStatisticsStatAdapter : Adapter<GetMatchStatisticsTabDataQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMatchStatisticsTabDataQuery.Stat {
        var football: GetMatchStatisticsTabDataQuery.Football? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // selectName skips any key other than football, so extra server fields do not
                // disturb parsing. The loop ends when selectName returns -1 at the end of the
                // object.
                0 -> football = MatchStatAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // football is non-null in the model, so an absent key fails here rather than later.
        return GetMatchStatisticsTabDataQuery.Stat(football = football ?: missingField(reader, "football"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMatchStatisticsTabDataQuery.Stat) {
        writer.name("football")
        MatchStatAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
