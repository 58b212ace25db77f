/*
 * Converts a season from the table-by-season query. The loop picks up __typename and the
 * bracketsV2 array, then the reader is rewound and TournamentStagesAdapter reads the same object
 * as a TagSeasonsFragment. Both listed fields are required, so if either is absent the read ends
 * in missingField. On write the two listed fields come first, in RESPONSE_NAMES order, followed by
 * the fragment's fields in the same object.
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
import com.valvorix.core.core_network.GetTableBySeasonIdQuery
import com.valvorix.core.core_network.fragment.TagSeasonsFragment
import com.valvorix.core.core_network.fragment.TournamentStagesAdapter

object TypenameBracketsAdapter : Adapter<GetTableBySeasonIdQuery.Season> {
    private val RESPONSE_NAMES = listOf(
        "__typename",
        "bracketsV2",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTableBySeasonIdQuery.Season = with(reader) {

        var typename: String? = null
        var bracketsV2: List<GetTableBySeasonIdQuery.BracketsV2>? = null
        var tagSeasonsFragment: TagSeasonsFragment? = null

        while (true) {
            when (selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

                // list() reads a JSON array and applies the buffered obj(true) adapter to each
                // element, so TypenameFragmentAdapter51 can rewind within each bracket object; an
                // empty array gives an empty list.
                1 -> bracketsV2 = TypenameFragmentAdapter51.obj(true).list().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        // Resets the reader to the beginning of this season object so TournamentStagesAdapter
        // starts at its first key.
        rewind()
        tagSeasonsFragment = TournamentStagesAdapter.fromJson(reader, customScalarAdapters)

        // The checks run in argument order, so a missing __typename is reported before a missing
        // bracketsV2, and an empty bracket list passes.
        GetTableBySeasonIdQuery.Season(
            typename = typename ?: missingField(reader, "__typename"),
            bracketsV2 = bracketsV2 ?: missingField(reader, "bracketsV2"),
            tagSeasonsFragment = tagSeasonsFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableBySeasonIdQuery.Season) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTableBySeasonIdQuery.Season) = with(writer) {

        name("__typename")
        StringAdapter.toJson(this, customScalarAdapters, value.typename)

        name("bracketsV2")
        // Writes the array with the same obj(true).list() wrapper used for reading, so the written
        // shape matches what fromJson accepts.
        TypenameFragmentAdapter51.obj(true).list().toJson(this, customScalarAdapters, value.bracketsV2)

        TournamentStagesAdapter.toJson(writer, customScalarAdapters, value.tagSeasonsFragment)
    }
}
