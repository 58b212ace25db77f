/*
 * Builds a round's team standing from __typename plus a nested standing fragment parsed from the
 * same JSON object. After reading __typename, fromJson rewinds so TeamScoresAdapter can parse the
 * whole object again. toJson writes __typename followed by that fragment's fields, without opening
 * a new object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWrapperAdapter9 : Adapter<RoundFragment.TeamStanding> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RoundFragment.TeamStanding {
        // __typename is the only required key. If it is missing, missingField is reached only
        // after TeamScoresAdapter has already parsed the object.
        var typename_ : String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val teamStandingFragment_ = TeamScoresAdapter.fromJson(reader, customScalarAdapters)
        return RoundFragment.TeamStanding(
            typename = typename_ ?: missingField(reader, "__typename"), teamStandingFragment =
                teamStandingFragment_,
            )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RoundFragment.TeamStanding,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TeamScoresAdapter.toJson(writer, customScalarAdapters, value.teamStandingFragment)
    }
}
