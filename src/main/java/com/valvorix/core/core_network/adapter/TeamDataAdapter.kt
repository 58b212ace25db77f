/*
 * Maps the TeamData object of GetTagTeamHeaderDataByIdQuery to and from JSON. Its one required
 * field, "teamData", is a StatItem that StatItemAdapter reads and writes.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object TeamDataAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.TeamData> {
    /**
     * Reading stops once selectName returns a result other than 0. If "teamData" never appeared,
     * missingField throws instead of returning a TeamData.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTeamHeaderDataByIdQuery.TeamData {
        var teamData: GetTagTeamHeaderDataByIdQuery.StatItem? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() is unbuffered, so the nested StatItem is read straight from the stream.
                0 -> teamData = StatItemAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetTagTeamHeaderDataByIdQuery.TeamData(
            teamData = teamData ?: missingField(reader, "teamData")
        )
    }

    /**
     * Only the "teamData" pair is written, so the enclosing object must already be open on the
     * writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTeamHeaderDataByIdQuery.TeamData) {
        writer.name("teamData")
        StatItemAdapter.obj().toJson(writer, customScalarAdapters, value.teamData)
    }

    private val RESPONSE_NAMES = listOf("teamData")
}
