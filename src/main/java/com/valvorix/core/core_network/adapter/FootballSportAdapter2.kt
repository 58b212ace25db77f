/*
 * Converts the "Stat" object of the match short-info query between JSON and its model. The object
 * holds one required "football" object, whose inner fields are handled by StatMatchDataAdapter.
 * fromJson reads names until the object's fields run out, then fails if "football" never arrived.
 * toJson writes only the field itself and leaves the surrounding braces to whichever adapter wraps
 * this one.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetMatchShortInfoQuery

object FootballSportAdapter2 : Adapter<GetMatchShortInfoQuery.Stat> {
    private val RESPONSE_NAMES =
        listOf(
            "football",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetMatchShortInfoQuery.Stat {
        var football: GetMatchShortInfoQuery.Football? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes the nested adapter open and close the "football" JSON object around
                // its own field reads.
                0 -> football = StatMatchDataAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (football == null) missingField(reader, "football")
        return GetMatchShortInfoQuery.Stat(
            football = football,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMatchShortInfoQuery.Stat,
    ) {
        writer.name("football")
        StatMatchDataAdapter.obj().toJson(writer, customScalarAdapters, value.football)
    }
}
