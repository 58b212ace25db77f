/*
 * Maps a person object from the tag/team header query to and from
 * GetTagTeamHeaderDataByIdQuery.PersonValue. fromJson fills one local per key as the reader meets
 * the keys, in whatever order they arrive, and then checks that the three string fields were seen.
 * toJson writes all four keys back in list order. The optional tag object is delegated to
 * TitledExtraAdapter.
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
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

object PersonAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.PersonValue> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamHeaderDataByIdQuery.PersonValue {
        var _id: String? = null
        var _name: String? = null
        var _lastName: String? = null
        var _tag: GetTagTeamHeaderDataByIdQuery.TagValue? = null
        while (true) {
            // The branch number is the key's index in RESPONSE_KEYS, so a "lastName" key gives 2
            // and fills _lastName; reordering that list without changing these branches would put
            // values in the wrong fields.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _lastName = StringAdapter.fromJson(reader, customScalarAdapters)
                3 -> _tag = TitledExtraAdapter.obj().nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name and lastName must all have appeared; tag may be absent or null, and both cases
        // leave it null.
        return GetTagTeamHeaderDataByIdQuery.PersonValue(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            lastName = _lastName ?: missingField(reader, "lastName"),
            tag = _tag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.PersonValue
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("lastName")
        StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
        writer.name("tag")
        TitledExtraAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
    }

    private val RESPONSE_KEYS = listOf("id", "name", "lastName", "tag")
}
