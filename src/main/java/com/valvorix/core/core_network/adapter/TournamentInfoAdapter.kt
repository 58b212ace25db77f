/*
 * Converts the Tag object of GetCommentsSuperTagsConfigQuery, with a required id string, a
 * required title object and an optional logo object. title goes through DefaultValueAdapter16 in
 * obj() only, while logo goes through UrlAdapter2 in obj().nullable(), which is why only id and
 * title are checked after reading. Writing emits all three keys in list order.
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
import com.valvorix.core.core_network.GetCommentsSuperTagsConfigQuery

object TournamentInfoAdapter : Adapter<GetCommentsSuperTagsConfigQuery.Tag> {
    /**
     * Positions 0, 1 and 2 must keep matching the id, title and logo branches below.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "logo")

    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCommentsSuperTagsConfigQuery.Tag {
        var id: String? = null
        var title: GetCommentsSuperTagsConfigQuery.Title? = null
        var logo: GetCommentsSuperTagsConfigQuery.Logo? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Without nullable(), title is read as a required nested object, unlike logo on
                // the next line.
                1 -> title = DefaultValueAdapter16.obj().fromJson(reader, customScalarAdapters)
                2 -> logo = UrlAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Checks run in order, so an object missing both id and title reports id first; logo may
        // be absent or null without error.
        if (id == null) missingField(reader, "id")
        if (title == null) missingField(reader, "title")
        return GetCommentsSuperTagsConfigQuery.Tag(
            id = id,
            title = title,
            logo = logo
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCommentsSuperTagsConfigQuery.Tag) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter16.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        // A null logo is written as the key with a JSON null value.
        UrlAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
    }
}
