/*
 * Converts a TagItem of the team header data query between JSON and Kotlin. The object has a
 * required string id, a required string name and an optional nested tag object, which
 * IdInputAdapter6 handles through obj().nullable(). fromJson gathers the three fields in whatever
 * order the response lists them, then checks the required ones.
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
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.IdInput
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.TagItem

internal object TagItemAdapter : Adapter<TagItem> {
    private val RESPONSE_NAMES = listOf("id", "tag", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagItem {
        var id: String? = null
        var tag: IdInput? = null
        var name: String? = null
        while (true) {
            // selectName returns the index of the matched name in RESPONSE_NAMES, so the branch
            // numbers must follow the order of that list.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> tag = IdInputAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // tag stays null when its key is absent or null. Only a missing id or name makes
        // missingField throw.
        return TagItem(
            id = id ?: missingField(reader, "id"),
            tag = tag,
            name = name ?: missingField(reader, "name"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagItem,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("tag")
        IdInputAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
