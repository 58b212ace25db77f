/*
 * Converts a TagValue made of a required string id, a required title parsed by
 * DefaultValueAdapter10 and a required extra parsed by TagPersonAdapter. fromJson gathers the
 * three fields in any key order and rejects the object through missingField if any is absent.
 * toJson writes them in id, title, extra order using the same nested adapters.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.DefaultValue
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.Extra
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery.TagValue

internal object TitledExtraAdapter : Adapter<TagValue> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "title",
        "extra",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagValue {
        var id: String? = null
        var title: DefaultValue? = null
        var extra: Extra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueAdapter10.obj().fromJson(reader, customScalarAdapters)
                // Unlike title, extra uses obj(true), which buffers the nested object before
                // TagPersonAdapter reads it; toJson uses the same wrapper, so both directions
                // match.
                2 -> extra = TagPersonAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id is checked first, so when several fields are missing the error names id.
        return TagValue(
            id ?: missingField(reader, "id"),
            title ?: missingField(reader, "title"),
            extra ?: missingField(reader, "extra"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagValue) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter10.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("extra")
        TagPersonAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
