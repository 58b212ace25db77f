/*
 * Maps a JSON object with "id" and "name" to GetTagPersonHeaderDataByIdQuery.RoleData and back.
 * The id is read and written through TagPersonRoleIDAdapter, a type adapter rather than a plain
 * string. The name is a nested object that DefaultValueAdapter20 handles. Both fields are required
 * when reading, and writing emits id first, then name.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.adapter.TagPersonRoleIDAdapter

object IdNameAdapter3 : Adapter<GetTagPersonHeaderDataByIdQuery.RoleData> {
    private val RESPONSE_NAMES = listOf("id", "name")

    /**
     * Decode a [GetTagPersonHeaderDataByIdQuery.RoleData] from the reader
     * The returned object has all its nested objects read from the reader
     */
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagPersonHeaderDataByIdQuery.RoleData {
        var id: TagPersonRoleID? = null
        var name: GetTagPersonHeaderDataByIdQuery.DefaultValue? = null
        while (true) {
            // Keys may arrive in any order, because each branch only assigns its own variable. For
            // example, {"name":{...},"id":...} fills both fields the same way as the reverse
            // order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = TagPersonRoleIDAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = DefaultValueAdapter20.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Named arguments are evaluated top to bottom. When both fields are absent, the thrown
        // error therefore names "id", not "name".
        return GetTagPersonHeaderDataByIdQuery.RoleData(
            id = id ?: missingField(reader, "id"),
            name = name ?: missingField(reader, "name"),
        )
    }

    /**
     * Encode the given [value] as JSON and write it to the [writer]
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagPersonHeaderDataByIdQuery.RoleData,
    ) {
        writer.name("id")
        TagPersonRoleIDAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        DefaultValueAdapter20.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
