/*
 * Converts SeasonTournamentFragment.Tag to and from JSON, where the object has three required
 * fields. The id string goes through StringAdapter, the title object through DefaultValueAdapter14
 * and the extra object through TagTournamentAdapter3. The read loop keeps whichever of the three
 * keys come in and stops on any other result.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TitleExtraFragmentAdapter : Adapter<SeasonTournamentFragment.Tag> {

    /**
     * Indices 0, 1 and 2 in this list match the branches of the when in fromJson, so reordering
     * the list changes which branch handles each key.
     */
    private val RESPONSE_KEYS = listOf("id", "title", "extra")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonTournamentFragment.Tag {
        var id: String? = null
        var title: SeasonTournamentFragment.Title? = null
        var extra: SeasonTournamentFragment.Extra? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The obj wrapper opens and closes the nested JSON object around
                // DefaultValueAdapter14.
                1 -> title = DefaultValueAdapter14.obj()
                    .fromJson(reader, customScalarAdapters)
                // obj(true) asks for the buffered form, which Apollo uses when the nested adapter
                // may need to re-read the object.
                2 -> extra = TagTournamentAdapter3.obj(true)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the three fields is missing, missingField raises an error before a Tag is
        // built.
        return SeasonTournamentFragment.Tag(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            extra = extra ?: missingField(reader, "extra"),
        )
    }

    /**
     * Writes the keys in the order id, title, extra, and each nested object uses the same wrapper
     * settings as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SeasonTournamentFragment.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter14.obj()
            .toJson(writer, customScalarAdapters, value.title)
        writer.name("extra")
        TagTournamentAdapter3.obj(true)
            .toJson(writer, customScalarAdapters, value.extra)
    }

}
