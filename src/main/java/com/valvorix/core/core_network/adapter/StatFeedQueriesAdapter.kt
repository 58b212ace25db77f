/*
 * Converts MatchHomeTabDataQuery.Data, which has three required objects: stat, broadcastQueries
 * and feedQueries. Each is delegated inside obj() to FootballWrapperAdapter, GetAdapter5 and
 * FeedMatchContentAdapter respectively. fromJson accepts the keys in any order and routes each by
 * its index, while toJson always writes them in the fixed order stat, broadcastQueries,
 * feedQueries.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.MatchHomeTabDataQuery

internal object StatFeedQueriesAdapter : Adapter<MatchHomeTabDataQuery.Data> {
    /**
     * The when branches below rely on these positions (0 is stat, 1 is broadcastQueries, 2 is
     * feedQueries), so reordering this list requires changing the branch numbers too.
     */
    private val responseNames: List<String> = listOf("stat", "broadcastQueries", "feedQueries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchHomeTabDataQuery.Data {
        var stat: MatchHomeTabDataQuery.Stat? = null
        var broadcastQueries: MatchHomeTabDataQuery.BroadcastQueries? = null
        var feedQueries: MatchHomeTabDataQuery.FeedQueries? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> stat = FootballWrapperAdapter.obj().fromJson(reader, customScalarAdapters)
                1 -> broadcastQueries = GetAdapter5.obj().fromJson(reader, customScalarAdapters)
                2 -> feedQueries = FeedMatchContentAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated top to bottom, so if several keys are missing, the exception
        // names the first absent one in this order, e.g. stat before feedQueries.
        return MatchHomeTabDataQuery.Data(
            stat = stat ?: missingField(reader, "stat"),
            broadcastQueries = broadcastQueries ?: missingField(reader, "broadcastQueries"),
            feedQueries = feedQueries ?: missingField(reader, "feedQueries"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchHomeTabDataQuery.Data) {
        writer.name("stat")
        FootballWrapperAdapter.obj().toJson(writer, customScalarAdapters, value.stat)
        writer.name("broadcastQueries")
        GetAdapter5.obj().toJson(writer, customScalarAdapters, value.broadcastQueries)
        writer.name("feedQueries")
        FeedMatchContentAdapter.obj().toJson(writer, customScalarAdapters, value.feedQueries)
    }
}
