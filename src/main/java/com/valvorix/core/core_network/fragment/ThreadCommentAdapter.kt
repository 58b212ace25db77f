/*
 * Builds a Tag from one JSON object in two passes: the loop picks out __typename, then the reader
 * is rewound and TagTeamInfoFragmentAdapter parses the whole object into the team info fragment.
 * Writing runs the same way, with __typename first and the fragment's fields added alongside it in
 * the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ThreadCommentAdapter : Adapter<TeamFullInfoFragment.Tag> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): TeamFullInfoFragment.Tag {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        // This check follows the fragment parse, so a failing fragment parse throws before a
        // missing __typename is reported; passing it makes typename non-null for the constructor.
        if (typename == null) {
            missingField(reader, "__typename")
        }
        return TeamFullInfoFragment.Tag(
            typename = typename,
            tagTeamInfoFragment = tagTeamInfoFragment,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TeamFullInfoFragment.Tag
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }
}
