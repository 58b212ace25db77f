/*
 * Converts the Team object of GetTagTournamentTransfersQuery to and from JSON. It has five fields:
 * required id, type and teamType strings, a required country object from PictureAdapter2, and an
 * optional tag object from TitledEntityAdapter. fromJson fills local variables in whatever order
 * the keys arrive, then checks the required ones. toJson writes all five keys in a fixed order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTournamentTransfersQuery

object TeamAdapter7 : Adapter<GetTagTournamentTransfersQuery.Team> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagTournamentTransfersQuery.Team {
        var id: String? = null
        var tag: GetTagTournamentTransfersQuery.TeamTag? = null
        var country: GetTagTournamentTransfersQuery.TeamCountry? = null
        var type: String? = null
        var teamType: String? = null

        while (true) {
            // Each branch index is the key's position in RESPONSE_NAMES, so the list and the
            // branches must stay in the same order. The -1 returned when no listed key remains
            // falls to else and leaves the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tag = TitledEntityAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> country = PictureAdapter2.obj().fromJson(reader, customScalarAdapters)
                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> teamType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only tag may be missing. For {"id":"7","country":{...},"type":"a","teamType":"b"}, tag
        // stays null and Team is built, but leaving out country throws here.
        if (id == null) missingField(reader, "id")
        if (country == null) missingField(reader, "country")
        if (type == null) missingField(reader, "type")
        if (teamType == null) missingField(reader, "teamType")
        return GetTagTournamentTransfersQuery.Team(id, tag, country, type, teamType)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagTournamentTransfersQuery.Team) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("tag")
        TitledEntityAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)

        writer.name("country")
        PictureAdapter2.obj().toJson(writer, customScalarAdapters, value.country)

        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)

        writer.name("teamType")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamType)
    }

    private val RESPONSE_NAMES = listOf("id", "tag", "country", "type", "teamType")
}
