/*
 * Maps the stat object of a team line-up response to and from GetTeamLineUpQuery.Stat, whose
 * single required field football is read and written by StatTeamAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamLineUpQuery

object FootballPayloadAdapter : Adapter<GetTeamLineUpQuery.Stat> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTeamLineUpQuery.Stat {
        var _football: GetTeamLineUpQuery.Football? = null
        // The loop ends as soon as selectName returns anything other than 0, and a repeated
        // football key simply overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // obj() enters and leaves the nested football object, so StatTeamAdapter2
                // only sees that object's fields.
                0 -> _football = StatTeamAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A null _football here means the key never appeared, and missingField stops the read
        // instead of building a Stat.
        return GetTeamLineUpQuery.Stat(
            football = _football ?: missingField(reader, "football")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTeamLineUpQuery.Stat
    ) {
        writer.name("football")
        StatTeamAdapter2.obj().toJson(writer, customScalarAdapters, value.football)
    }

    private val RESPONSE_KEYS = listOf("football")
}
