/*
 * Maps an object with id, name and tag keys onto ImageQueries.Tag and back. Reading collects each
 * key into a nullable local as selectName reports it, then builds the result, requiring id and
 * name but leaving tag null when it is missing. Writing emits the three keys in list order, with
 * tag delegated to TeamInfoFragmentAdapter.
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

object IdNameTagAdapter : Adapter<ImageQueries.Tag> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ImageQueries.Tag {
        var id: kotlin.String? = null
        var name: kotlin.String? = null
        var tag: ImageQueries.TeamInfo? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // The value is typed ImageQueries.TeamInfo even though the key is tag.
                // TeamInfoFragmentAdapter parses it, and nullable() lets it be null or absent.
                2 -> tag = TeamInfoFragmentAdapter
                    .obj()
                    .nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An object such as {"name":"x"} reaches missingField for id here and raises an error
        // instead of returning a Tag, while {"id":"1","name":"x"} yields tag = null.
        return com.valvorix.core.core_network.fragment.ImageQueries.Tag(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
            tag = tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.Tag
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.Tag
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TeamInfoFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    /**
     * The position of each key in this list is the index matched in fromJson, so reordering it
     * without renumbering the branches would store values in the wrong fields.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "tag"
    )
}
