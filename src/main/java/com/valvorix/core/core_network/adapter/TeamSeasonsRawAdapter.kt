/*
 * Converts the StatTeam of GetTableBySeasonIdQuery between JSON and its model. It has a required
 * string id and a required list, teamSeasonsRaw, whose elements SeasonsAdapter7 handles. fromJson
 * collects both through selectName and checks each afterwards, and write emits them in the same
 * order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableBySeasonIdQuery

object TeamSeasonsRawAdapter : Adapter<GetTableBySeasonIdQuery.StatTeam> {
    /**
     * selectName's result is a position in this list: 0 selects id and 1 selects teamSeasonsRaw in
     * the when below.
     */
    private val FIELD_NAMES = listOf("id", "teamSeasonsRaw")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableBySeasonIdQuery.StatTeam) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTableBySeasonIdQuery.StatTeam {
        var id: String? = null
        var teamSeasonsRaw: List<GetTableBySeasonIdQuery.TeamSeasonsRaw>? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Neither the list nor its elements may be null; each element is a JSON object
                // parsed by SeasonsAdapter7.
                1 -> teamSeasonsRaw = SeasonsAdapter7.obj().list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in order, so an object lacking both fields is reported as missing id.
        // missingField does not return, so neither null reaches the constructor.
        if (id == null) {
            missingField(reader, "id")
        }
        if (teamSeasonsRaw == null) {
            missingField(reader, "teamSeasonsRaw")
        }
        return GetTableBySeasonIdQuery.StatTeam(
            id = id,
            teamSeasonsRaw = teamSeasonsRaw
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableBySeasonIdQuery.StatTeam) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("teamSeasonsRaw")
        // The list is written as a JSON array of objects, and an empty list is written as [].
        SeasonsAdapter7.obj().list().toJson(writer, customScalarAdapters, value.teamSeasonsRaw)
    }
}
