/*
 * Converts a tag object with a string id and a nested title between JSON and
 * GetTournamentParticipantsQuery.Tag. fromJson fills two locals in whatever order the keys arrive
 * and then requires both. toJson writes id first and then title, and DefaultValueInputAdapter3
 * handles the title object in both directions.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTournamentParticipantsQuery

@Suppress("unused", "UNUSED_PARAMETER", "UNCHECKED_CAST")
object IdTitleAdapter12 : Adapter<GetTournamentParticipantsQuery.Tag> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetTournamentParticipantsQuery.Tag {
        var _id: String? = null
        var title: GetTournamentParticipantsQuery.Title? = null
        // The keys can arrive in any order: {"title":…,"id":"7"} fills the same two locals as the
        // reverse order.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueInputAdapter3.obj()
                    .fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // Both checks run before construction, and missingField throws. So the constructor only
        // ever gets non-null values, and a tag with no id fails even when its title is present.
        _id ?: missingField(reader, "id")
        title ?: missingField(reader, "title")
        return GetTournamentParticipantsQuery.Tag(
            _id,
            title
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTournamentParticipantsQuery.Tag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value._id)
        writer.name("title")
        DefaultValueInputAdapter3.obj()
            .toJson(writer, customScalarAdapters, value.title)

    }

    /**
     * Index 0 is "id" and index 1 is "title", matching the branches in fromJson. Reordering this
     * list without changing the branches would swap the fields.
     */
    private val RESPONSE_NAMES = listOf("id", "title")
}
