/*
 * Converts a Tag between JSON and its typed form. fromJson scans the object's keys and hands each
 * listed key to its nested adapter, then builds the Tag. toJson writes the same three keys back in
 * the same order. All three fields are required, so a response that lacks any of them fails
 * instead of producing a partial Tag.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerSeasonsForStatQuery

object IdTitleExtraAdapter : Adapter<GetPlayerSeasonsForStatQuery.Tag> {
    /**
     * The index that selectName returns for a name picks the matching when branch, so reordering
     * this list without renumbering the branches mixes the fields up.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "extra")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerSeasonsForStatQuery.Tag {
        var id: String? = null
        var title: GetPlayerSeasonsForStatQuery.Title? = null
        var extra: GetPlayerSeasonsForStatQuery.Extra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueInputDataAdapter
                    .obj()
                    .fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested extra object so that its adapter can rewind inside
                // it, while title uses the unbuffered form.
                2 -> extra = TagTournamentAdapter2
                    .obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // missingField throws and names the absent key: a Tag object with only id and title fails
        // on "extra".
        return GetPlayerSeasonsForStatQuery.Tag(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            extra = extra ?: missingField(reader, "extra")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerSeasonsForStatQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueInputDataAdapter
            .obj()
            .toJson(writer, customScalarAdapters, value.title)
        writer.name("extra")
        TagTournamentAdapter2
            .obj(true)
            .toJson(writer, customScalarAdapters, value.extra)
    }
}
