/*
 * Decodes and encodes a TeamInfo with a required id, an optional logo and a required title. The
 * logo and title objects go to WebpImageAdapter and DefaultValueAdapter10, each wrapped in obj()
 * so it handles its own nested object. The two required fields are checked with missingField after
 * the loop.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TeamInfoFragmentAdapter : Adapter<ImageQueries.TeamInfo> {
    private val RESPONSE_NAMES = listOf("id", "logo", "title")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageQueries.TeamInfo {
        var id: String? = null
        var logo: ImageQueries.WebpImage? = null
        var title: DefaultValue? = null

        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // nullable() is applied after obj(), so a JSON null logo yields null instead of
                // being read as an object.
                1 -> logo = WebpImageAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // title has no nullable() wrapper, so it has to arrive as an object.
                2 -> title = DefaultValueAdapter10.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Example: {"id":"7","title":{...}} builds a TeamInfo with logo null. Leaving out id or
        // title makes missingField fail the build.
        return ImageQueries.TeamInfo(
                id = id ?: missingField(reader, "id"),
                logo = logo,
                title = title ?: missingField(reader, "title"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageQueries.TeamInfo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("logo")
        WebpImageAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("title")
        DefaultValueAdapter10.obj().toJson(writer, customScalarAdapters, value.title)
    }
}
