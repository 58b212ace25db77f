/*
 * Builds MatchFragment.Tag from one JSON object in two passes. The first pass reads __typename and
 * id. The reader is then rewound so that TagTeamInfoFragmentAdapter parses the same object again
 * for its own fields. toJson writes the two fields and then lets the fragment adapter add its
 * fields, and none of these methods opens or closes the object itself.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object IdentifiedFragmentAdapter: Adapter<MatchFragment.Tag> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            MatchFragment.Tag {
        var typename: String? = null
        var id: String? = null
        var tagTeamInfoFragment: TagTeamInfoFragment? = null

        // Fields may come in either order; index 0 or 1 stores the matching string and any other
        // result ends the first pass.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment adapter reads the same object again from its start
        reader.rewind()
        // Without the rewind, this pass would start where the loop stopped and miss the fields the
        // loop already consumed.
        tagTeamInfoFragment = TagTeamInfoFragmentAdapter
            .fromJson(reader, customScalarAdapters)

        // Both fields are checked only after the fragment pass has run; a missing one makes
        // missingField throw.
        return MatchFragment.Tag(
            typename = typename ?: missingField(reader, "__typename"),
            id = id ?: missingField(reader, "id"),
            tagTeamInfoFragment = tagTeamInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
            MatchFragment.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        // The fragment's fields are written with no name of their own, so they land in the same
        // object as __typename and id.
        TagTeamInfoFragmentAdapter.toJson(writer,
            customScalarAdapters, value.tagTeamInfoFragment)

    }
}
