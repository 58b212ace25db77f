/*
 * Builds DetailFragment.Tag from one object that carries __typename and id alongside the fields of
 * a TagTeamInfoFragment. fromJson collects the two named fields, then rewinds and passes the whole
 * object to TagTeamInfoFragmentAdapter. toJson writes the two fields and then lets that adapter
 * add its own fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedIdFragmentAdapter : Adapter<DetailFragment.Tag> {
    private val RESPONSE_NAMES = listOf<String>("__typename", "id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): DetailFragment.Tag {
        var typename: String? = null
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Rewinding returns to the start of the current object, so the fragment
                    // adapter sees every key, including those already read here. This requires a
                    // reader that can rewind.
                    reader.rewind()
                    val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
                    // These checks run after the fragment parse, so an error from the fragment
                    // adapter surfaces before a missing __typename or id is reported.
                    if (typename == null) {
                        missingField(reader, "__typename")
                    }
                    if (id == null) {
                        missingField(reader, "id")
                    }
                    return DetailFragment.Tag(
                        typename = typename, id = id, tagTeamInfoFragment =
                        tagTeamInfoFragment
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: DetailFragment.Tag
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        TagTeamInfoFragmentAdapter.toJson(
            writer, customScalarAdapters,
            value.tagTeamInfoFragment
        )
    }
}
