/*
 * Builds the Tag of MainFragment2 from one JSON object read twice. A first pass picks out
 * __typename and id, then after a rewind TagTeamInfoFragmentAdapter parses the same object into
 * the embedded fragment. toJson writes __typename and id, then lets the fragment adapter add its
 * fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameIdAdapter4 : Adapter<MainFragment2.Tag> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MainFragment2.Tag {
        var _typename: String? = null
        var _id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The fragment fields are read again from the start of the object
        reader.rewind()
        // The fragment is parsed before the required-field checks below, so a response lacking
        // __typename or id still passes through the fragment adapter before missingField throws.
        val tagTeamInfoFragment_ = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        val typename_ = _typename
        if (typename_ == null) missingField(reader, "__typename")
        val id_ = _id
        if (id_ == null) missingField(reader, "id")

        return MainFragment2.Tag(
                typename = typename_,
                id = id_,
                tagTeamInfoFragment = tagTeamInfoFragment_
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MainFragment2.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // No key is written for the fragment: its fields are emitted at the same level as
        // __typename and id.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }

    private val RESPONSE_FIELDS = listOf<String>(
            "__typename",
            "id"
    )
}
