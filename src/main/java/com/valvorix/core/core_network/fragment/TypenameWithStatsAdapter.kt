/*
 * Maps GoalFragment.GoalScorer, the required __typename plus a statPlayerFragment that
 * UserFragmentAdapter reads and writes inside the same JSON object. Parsing takes one pass for
 * __typename, then a rewind, then a second pass by the fragment adapter over the same keys.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameWithStatsAdapter : Adapter<GoalFragment.GoalScorer> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoalFragment.GoalScorer) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Writing the fragment without a name keeps its fields flat in the object opened for this
        // value.
        UserFragmentAdapter.toJson(writer, customScalarAdapters, value.statPlayerFragment)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalFragment.GoalScorer {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reads its fields from the start of the same object.
        reader.rewind()
        val statPlayerFragment = UserFragmentAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename goes to missingField even though the fragment was already parsed.
        return GoalFragment.GoalScorer(
            typename = typename ?: missingField(reader, "__typename"),
            statPlayerFragment = statPlayerFragment
        )
    }
}
