/*
 * Converts between JSON and the GetTeamSeasonsQuery Tag object, which has two required fields,
 * title and extra. fromJson uses the index that selectName returns into FIELD_NAMES to pick
 * DefaultValueAdapter15 for title or the buffered TypenameTagTournamentExtraAdapter for extra.
 * toJson writes both keys in that same order.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamSeasonsQuery.Extra
import com.valvorix.core.core_network.GetTeamSeasonsQuery.Tag
import com.valvorix.core.core_network.GetTeamSeasonsQuery.Title

object TitleExtraAdapter : Adapter<Tag> {
    private val FIELD_NAMES = listOf("title", "extra")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tag {
        var title: Title? = null
        var extra: Extra? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // title is read unbuffered, straight from the stream.
                0 -> title = DefaultValueAdapter15.obj().fromJson(reader, customScalarAdapters)
                // Only extra is wrapped with obj(true), which buffers the whole object before the
                // nested adapter reads it.
                1 -> extra = TypenameTagTournamentExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are checked in order, so when both are missing, missingField throws for
        // "title" first.
        return Tag(
            title = title ?: missingField(reader, "title"),
            extra = extra ?: missingField(reader, "extra")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tag) {
        writer.name("title")
        DefaultValueAdapter15.obj().toJson(writer, customScalarAdapters, value.title)

        writer.name("extra")
        TypenameTagTournamentExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
