/*
 * Reads and writes FragmentData.Role, a JSON object with a required "id" decoded by
 * TagPersonRoleIDAdapter and a required "name" object decoded by DefaultValueFragmentAdapter. Both
 * fields must appear, in any order, or reading fails at missingField; toJson emits id and then
 * name without opening or closing the enclosing object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TagPersonRoleID
import com.valvorix.core.core_network.type.adapter.TagPersonRoleIDAdapter

object TagPersonRoleAdapter :
    Adapter<FragmentData.Role> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData.Role {
        var _id: TagPersonRoleID? = null
        var _name: DefaultValueFragment.DefaultValue? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = TagPersonRoleIDAdapter.fromJson(reader, customScalarAdapters)
                // name is wrapped in obj() but not nullable(), so the adapter's result type is
                // non-null and a JSON null here cannot become a Kotlin null.
                1 -> _name =
                    DefaultValueFragmentAdapter.obj().fromJson(reader, customScalarAdapters)

                else -> break@loop
            }
        }
        // The id check runs first, so when both fields are absent the reported missing field is
        // id.
        if (_id == null) {
            missingField(reader, "id")
        }

        if (_name == null) {
            missingField(reader, "name")
        }

        return FragmentData.Role(
            id = _id,
            name = _name
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FragmentData.Role
    ) {
        writer.name("id")
        TagPersonRoleIDAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        DefaultValueFragmentAdapter.obj().toJson(writer, customScalarAdapters, value.name)
    }
}
