/*
 * Reads and writes a team entry of the tag team transfers query, which has five fields. id, type
 * and teamType are strings, tag is an optional nested object and country is a required one.
 * Parsing collects each field by its index in RESPONSE_NAMES, then checks the four required fields
 * one after another. Writing emits all five keys in list order, and a null tag is written as JSON
 * null.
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
import com.valvorix.core.core_network.GetTagTeamTransfersQuery

object TeamAdapter9 : Adapter<GetTagTeamTransfersQuery.Team> {
    /**
     * Indexes are 0 id, 1 tag, 2 country, 3 type and 4 teamType; the when branches below depend on
     * this order.
     */
    private val RESPONSE_NAMES = listOf("id", "tag", "country", "type", "teamType")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamTransfersQuery.Team {
        var id: String? = null
        var tag: GetTagTeamTransfersQuery.IdTitle? = null
        var country: GetTagTeamTransfersQuery.PictureWrapper? = null
        var type: String? = null
        var teamType: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tag = IdTitleAdapter11.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> country =
                    PictureAdapter4.obj().fromJson(reader, customScalarAdapters)

                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> teamType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only tag escapes these checks. Each missingField call throws, so later checks never run:
        // a response missing both country and teamType fails on country.
        if (id == null) {
            missingField(reader, "id")
        }
        if (country == null) {
            missingField(reader, "country")
        }
        if (type == null) {
            missingField(reader, "type")
        }
        if (teamType == null) {
            missingField(reader, "teamType")
        }

        return GetTagTeamTransfersQuery.Team(
            id = id,
            tag = tag,
            country = country,
            type = type,
            teamType = teamType
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamTransfersQuery.Team
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        IdTitleAdapter11.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("country")
        PictureAdapter4.obj().toJson(writer, customScalarAdapters, value.country)
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("teamType")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamType)
    }
}
