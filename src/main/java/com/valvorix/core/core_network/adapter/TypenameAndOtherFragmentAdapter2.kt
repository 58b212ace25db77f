/*
 * Reads and writes a Tag of GetTournamentCostTabDataQuery. A Tag combines __typename with a
 * fragment value that TagTeamInfoFragmentAdapter builds from the same JSON object. fromJson makes
 * two passes over that object, with a rewind between them, and toJson writes both parts into one
 * object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery
import com.valvorix.core.core_network.fragment.TagTeamInfoFragmentAdapter

object TypenameAndOtherFragmentAdapter2 : Adapter<GetTournamentCostTabDataQuery.Tag> {
    /**
     * The first pass only matches "__typename". rewind then needs a reader able to go back, as a
     * buffered obj(true) reader is. An absent __typename ends in missingField throwing.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTournamentCostTabDataQuery.Tag {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Re-read the same object for the fragment's fields
        reader.rewind()
        // This runs after the rewind, so the fragment adapter sees the object from its first field
        // again rather than from where the first pass stopped.
        val tagTeamInfoFragment = TagTeamInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
        return GetTournamentCostTabDataQuery.Tag(
            typename = typename ?: missingField(reader, "__typename"),
            tagTeamInfoFragment = tagTeamInfoFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTournamentCostTabDataQuery.Tag) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // No name is written before the fragment, so its output shares the object that __typename
        // was written into.
        TagTeamInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.tagTeamInfoFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
