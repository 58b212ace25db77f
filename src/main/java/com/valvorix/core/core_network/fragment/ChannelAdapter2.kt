/*
 * Converts a tournament entry of a recommendation list between JSON and
 * RecommendationListTournamentsFragment.Tournament, one JSON object at a time. fromJson loops over
 * the object's names and hands the nested title and logo objects to FieldDefaultValueAdapter and
 * UrlAdapter4. It builds the result once the names run out. toJson writes the same three names in
 * a fixed order through the same nested adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object ChannelAdapter2 : com.apollographql.apollo.api.Adapter<RecommendationListTournamentsFragment.Tournament> {
    private val RESPONSE_NAMES: List<String>
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters
    ): RecommendationListTournamentsFragment.Tournament {
        var id: String? = null
        var title: RecommendationListTournamentsFragment.Title? = null
        var logo: LogoUrl? = null
        while (true) {
            // Names are matched against RESPONSE_NAMES by position, so JSON order does not matter.
            // For {"logo":null,"id":"7","title":{...}} the loop fills logo, then id, then title.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = FieldDefaultValueAdapter.obj()
                    .fromJson(reader, customScalarAdapters)
                2 -> logo = UrlAdapter4.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> {
                    // missingField ends parsing with an error, so only id and title are required.
                    // A missing logo still yields a Tournament with logo null.
                    if (id == null) {
                        com.apollographql.apollo.api.missingField(reader, "id")
                    }
                    if (title == null) {
                        com.apollographql.apollo.api.missingField(reader, "title")
                    }
                    return RecommendationListTournamentsFragment.Tournament(id, title, logo)
                }
            }
        }
    }

    override fun toJson(
        writer: com.apollographql.apollo.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters,
        value: RecommendationListTournamentsFragment.Tournament
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        FieldDefaultValueAdapter.obj()
            .toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        UrlAdapter4.obj().nullable()
            .toJson(writer, customScalarAdapters, value.logo)
    }

    init {
        RESPONSE_NAMES = listOf("id", "title", "logo")
    }
}
