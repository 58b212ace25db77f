/*
 * Reads and writes GetTournamentMatchesTabFiltersDataQuery.Tag, made of a required string id and a
 * required title object. The title goes through DefaultValueAdapter22 wrapped in obj(). Both
 * required keys are checked only after the read loop, so they may arrive in either order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentMatchesTabFiltersDataQuery

object TitleAdapter : Adapter<GetTournamentMatchesTabFiltersDataQuery.Tag> {
    /**
     * Index 0 is id and 1 is title, matching the when branches in fromJson.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "title",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTournamentMatchesTabFiltersDataQuery.Tag {
        var id: String? = null
        var title: GetTournamentMatchesTabFiltersDataQuery.Title? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The title here is GetTournamentMatchesTabFiltersDataQuery.Title, read by
                // DefaultValueAdapter22.
                1 -> title = DefaultValueAdapter22.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // missingField throws, so when both keys are absent only id is reported.
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        return GetTournamentMatchesTabFiltersDataQuery.Tag(
            id = id,
            title = title,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentMatchesTabFiltersDataQuery.Tag,
    ) {
        // Output order is always id then title, whatever order they were read in.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter22.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
