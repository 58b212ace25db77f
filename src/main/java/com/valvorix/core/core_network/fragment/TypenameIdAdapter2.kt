/*
 * Reads MatchSquadLineUpListFragment.Tag in two passes over the same JSON object: the loop picks
 * out __typename and id, then, after rewinding, StatEntityAdapter parses the whole object again
 * into tagPersonInfo. Writing is flattened the same way, with the fragment's fields appended to
 * the object that already holds __typename and id.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameIdAdapter2 :
    Adapter<MatchSquadLineUpListFragment.Tag> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchSquadLineUpListFragment.Tag {
        var typename: kotlin.String? = null
        var id: kotlin.String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // This call has to follow rewind, because the loop has already consumed the object and
        // StatEntityAdapter would otherwise start at its end. The missingField checks below run
        // only after this parse.
        val tagPersonInfo = StatEntityAdapter.fromJson(reader, customScalarAdapters)

        return com.valvorix.core.core_network.fragment.MatchSquadLineUpListFragment.Tag(
            typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            tagPersonInfo = tagPersonInfo
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.Tag
    ) = write(
        writer,
        customScalarAdapters,
        value
    )

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchSquadLineUpListFragment.Tag
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // No writer.name precedes this call, so the fragment's fields land directly in the current
        // object next to __typename and id rather than under a nested key.
        StatEntityAdapter.toJson(writer, customScalarAdapters, value.tagPersonInfo)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id"
    )
}
