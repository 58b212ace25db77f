/*
 * Parses ImageQueries.ScoreChangeEvent by reading __typename, then rewinding so GoalEventAdapter
 * parses the whole object into scoreChangeFragment, with no type condition guarding that step.
 * toJson writes __typename and then the fragment's fields flat in the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object RequiredTypedFragmentAdapter : Adapter<ImageQueries.ScoreChangeEvent> {
    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            ImageQueries.ScoreChangeEvent {
        var __typename: String? = null
        // Only a leading __typename is captured; if another name comes first, the loop stops with
        // __typename still null.
        while (reader.selectName(TYPENAME_FIELDS) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        val goalEventAdapter = GoalEventAdapter.fromJson(reader, customScalarAdapters)
        // This check runs after the fragment parse, so a failure inside GoalEventAdapter is raised
        // before a missing __typename is.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        return ImageQueries.ScoreChangeEvent(
            __typename = __typename,
            scoreChangeFragment = goalEventAdapter
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value:
        ImageQueries.ScoreChangeEvent
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        GoalEventAdapter.toJson(
            writer,
            customScalarAdapters,
            value.scoreChangeFragment
        )
    }
}
