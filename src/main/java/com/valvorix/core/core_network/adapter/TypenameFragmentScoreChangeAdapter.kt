/*
 * Builds an OnStatScoreChange of IdSourceData by reading one JSON object twice. First only
 * __typename is captured; then the reader rewinds and GoalEventAdapter parses the whole object
 * into goalEventFragment. toJson reverses this by writing __typename followed by the fragment's
 * fields, flattened into the same object by GoalEventAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData
import com.valvorix.core.core_network.fragment.GoalEventAdapter

internal object TypenameFragmentScoreChangeAdapter : Adapter<IdSourceData.OnStatScoreChange> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdSourceData.OnStatScoreChange {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment is read from the same object again
        reader.rewind()
        // Thanks to the rewind, GoalEventAdapter begins at the object's first key rather than at
        // the point where the __typename loop ended.
        val goalEventFragment = GoalEventAdapter.fromJson(reader, customScalarAdapters)
        // The __typename check follows the fragment parse, so GoalEventAdapter has already
        // consumed the object when a missing __typename is reported. missingField throws, which
        // leaves typename non-null for the constructor.
        if (typename == null) {
            missingField(reader, "__typename")
        }

        return IdSourceData.OnStatScoreChange(
          __typename = typename,
          goalEventFragment = goalEventFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdSourceData.OnStatScoreChange) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        GoalEventAdapter.toJson(writer, customScalarAdapters, value.goalEventFragment)
    }
}
