/*
 * Maps GetTagTeamTransfersQuery.TagFields to and from an object of five fields: three required
 * strings, a required "country" picture object and an optional "tag" object. Reading collects the
 * fields in any order and then checks the required ones. Writing emits all five in a fixed order.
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

internal object TagFieldsAdapter : Adapter<GetTagTeamTransfersQuery.TagFields> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTagTeamTransfersQuery.TagFields {
        // Each var stays null until its key is seen. A repeated key overwrites it with the later
        // value.
        var id: String? = null
        var tag: GetTagTeamTransfersQuery.TeamOutTag? = null
        var country: GetTagTeamTransfersQuery.Picture? = null
        var type: String? = null
        var teamType: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Only tag is wrapped in nullable(), so an absent or null "tag" is accepted.
                1 -> tag = IdTitleAdapter13.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> country = PictureAdapter3.obj().fromJson(reader, customScalarAdapters)
                3 -> type = StringAdapter.fromJson(reader, customScalarAdapters)
                4 -> teamType = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields are checked in argument order, so the first absent one throws. Example:
        // an object with id, type and teamType but no country fails at "country".
        return GetTagTeamTransfersQuery.TagFields(
            id = id ?: missingField(reader, "id"),
            tag = tag,
            country = country ?: missingField(reader, "country"),
            type = type ?: missingField(reader, "type"),
            teamType = teamType ?: missingField(reader, "teamType")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamTransfersQuery.TagFields
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // "tag" is written even when null, as JSON null, so the output always carries all five
        // keys.
        writer.name("tag")
        IdTitleAdapter13.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("country")
        PictureAdapter3.obj().toJson(
            writer,
            customScalarAdapters,
            value.country
        )
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("teamType")
        StringAdapter.toJson(writer, customScalarAdapters, value.teamType)
    }

    /**
     * Positions here are the indexes matched in the when above: id 0, tag 1, country 2, type 3,
     * teamType 4.
     */
    private val RESPONSE_NAMES = listOf("id", "tag", "country", "type", "teamType")
}
