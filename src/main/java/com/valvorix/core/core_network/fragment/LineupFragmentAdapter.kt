/*
 * Converts one JSON object to and from MatchWidgetTeamDetailFragment. Its own two fields are read
 * by name, then the reader is rewound so ScoreFragmentAdapter can parse the same object into the
 * nested matchTeamFragment. Writing follows the same order: it emits __typename and lineup, then
 * lets ScoreFragmentAdapter append its fields to the same open object. The caller opens and closes
 * the object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object LineupFragmentAdapter : Adapter<MatchWidgetTeamDetailFragment> {
    private val RESPONSE_NAMES = listOf("__typename", "lineup")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchWidgetTeamDetailFragment {
        var __typename: String? = null
        var lineup: List<PlayerLineupFragment.Lineup?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The field is a nullable list of nullable objects, so a JSON null for the whole
                // field or for any single element is kept as null.
                1 -> lineup = LineupStartingAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The spread fragment reads its fields from the start of the same object
        reader.rewind()
        val matchTeamFragment = ScoreFragmentAdapter.fromJson(reader, customScalarAdapters)

        // This check runs only after the spread fragment has been parsed. missingField throws, so
        // a response without __typename fails here and the constructor below always receives a
        // non-null value.
        if (__typename == null) {
            missingField(reader, "__typename")
        }

        return MatchWidgetTeamDetailFragment(
            __typename = __typename,
            lineup = lineup,
            matchTeamFragment = matchTeamFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchWidgetTeamDetailFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        writer.name("lineup")
        LineupStartingAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.lineup)

        ScoreFragmentAdapter.toJson(writer, customScalarAdapters, value.matchTeamFragment)
    }
}
