/*
 * Maps a Tag of the team matches tab filters response: a string id plus a nested title object read
 * through DefaultValueAdapter21. Both fields are required, and their keys may arrive in any order
 * because each is matched by name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamMatchesTabFiltersDataQuery

object IdTitleAdapter8 : Adapter<GetTeamMatchesTabFiltersDataQuery.Tag> {
    /**
     * Index 0 is id and index 1 is title in the when below, so reordering this list changes which
     * branch reads which key.
     */
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamMatchesTabFiltersDataQuery.Tag {
        var _id: String? = null
        var _title: GetTeamMatchesTabFiltersDataQuery.Title? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _title = DefaultValueAdapter21.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The arguments are checked in order, so when both keys are missing the error names id,
        // not title.
        return GetTeamMatchesTabFiltersDataQuery.Tag(
            id = _id ?: missingField(reader, "id"),
            title = _title ?: missingField(reader, "title")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamMatchesTabFiltersDataQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter21.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
