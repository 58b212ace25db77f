/*
 * Reads and writes a TableLineFragment.Tag, whose JSON object holds __typename and id and also
 * carries the fields of TagTeamInfoFragment. Reading scans the object once for the two names, then
 * rewinds and hands the same object to TagTeamInfoFragmentAdapter. Writing emits the two names and
 * lets that adapter add its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TableLineFragmentTagAdapter : Adapter<TableLineFragment.Tag> {
    private val RESPONSE_NAMES = listOf("__typename", "id")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TableLineFragment.Tag {
        var ___typename: String? = null
        var _id: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> ___typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without rewinding, the fragment adapter would start where the loop stopped, at the end
        // of the object.
        reader.rewind()
        val _tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        return TableLineFragment.Tag(
            __typename = ___typename ?: missingField(reader, "__typename"),
            id = _id ?: missingField(reader, "id"),
            tagTeamInfoFragment = _tagTeamInfoFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TableLineFragment.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // No name is written first, so the fragment's fields go straight into the current object
        // beside __typename and id.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
