/*
 * Converts a StatSeason between JSON and its Kotlin form. fromJson picks __typename and bracketsV2
 * from the object, rewinds, and lets TournamentStagesAdapter read the same object again as
 * tagSeasonsFragment. toJson writes the two fields and then lets the fragment adapter add its own
 * fields to the same open object, so both directions share one flat JSON object.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTableByTournamentIdQuery
import com.valvorix.core.core_network.fragment.TournamentStagesAdapter

object BracketsAdapter : Adapter<GetTableByTournamentIdQuery.StatSeason> {
    /**
     * selectName returns the index of a name in this list, and the when branches below match those
     * indexes as 0 and 1, so the order matters.
     */
    private val RESPONSE_NAMES = listOf("__typename", "bracketsV2")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTableByTournamentIdQuery.StatSeason {
        var __typename: String? = null
        var bracketsV2: List<GetTableByTournamentIdQuery.BracketsV2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers each list element, which lets the element adapter rewind
                // within it.
                1 -> bracketsV2 = TypenameAndOtherFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The fragment needs the whole object, including the fields already read above, so the
        // reader goes back to its start; this needs a reader that can rewind.
        reader.rewind()
        val otherFragment = TournamentStagesAdapter.fromJson(reader, customScalarAdapters)
        return GetTableByTournamentIdQuery.StatSeason(
            __typename = __typename ?: missingField(reader, "__typename"),
            bracketsV2 = bracketsV2 ?: missingField(reader, "bracketsV2"),
            tagSeasonsFragment = otherFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableByTournamentIdQuery.StatSeason) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("bracketsV2")
        TypenameAndOtherFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.bracketsV2)

        TournamentStagesAdapter.toJson(writer, customScalarAdapters, value.tagSeasonsFragment)
    }
}
