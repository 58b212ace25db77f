/*
 * Maps the JSON object for GetMatchPollQuery.Stat to and from its Kotlin class, which holds one
 * required nested object, football. Both directions pass that nested object to StatMatchAdapter2
 * wrapped with obj(), which handles the start and end of the nested object around the inner
 * adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchPollQuery

internal object FootballDataAdapter2 : Adapter<GetMatchPollQuery.Stat> {
    private val RESPONSE_NAMES = listOf("football")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchPollQuery.Stat {
        var _football: GetMatchPollQuery.Football? = null
        reader.let {
            while (true) {
                // Only index 0 (football) is read, and any other result from selectName stops the
                // loop.
                when (it.selectName(RESPONSE_NAMES)) {
                    0 -> _football = StatMatchAdapter2.obj().fromJson(it, customScalarAdapters)
                    else -> break
                }
            }
            val football = _football
            // A missing football key makes missingField throw, so a Stat is never built with a
            // null football.
            if (football == null) {
                missingField(it, "football")
            } else {
                return GetMatchPollQuery.Stat(
                    football = football,
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchPollQuery.Stat,
    ) {
        writer.name("football")
        StatMatchAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
