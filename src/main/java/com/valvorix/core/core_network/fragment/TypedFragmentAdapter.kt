/*
 * Reads an ImageQueries.YellowCardEvent by scanning the object for __typename, rewinding, and
 * letting PlayerEventAdapter parse the same object as the playerEvent fragment. toJson writes
 * __typename followed by the fragment's fields in the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypedFragmentAdapter : Adapter<ImageQueries.YellowCardEvent> {
    private val FRAGMENT_FIELDS = listOf("__typename")

    override fun fromJson(
        `reader`: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ImageQueries.YellowCardEvent {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(FRAGMENT_FIELDS)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Read the same object again for the fragment
        reader.rewind()

        // The fragment is always parsed, whatever the type name, and before __typename is checked,
        // so a missing __typename is reported only after PlayerEventAdapter has read the object.
        val yellowCardFragment = PlayerEventAdapter.fromJson(reader, customScalarAdapters)

        __typename ?: missingField(reader, "__typename")

        return ImageQueries.YellowCardEvent(
            __typename = __typename,
            playerEvent = yellowCardFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageQueries.YellowCardEvent
    ) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No field name comes before this call, so the fragment's pairs sit beside __typename
        // rather than under a key.
        PlayerEventAdapter.toJson(writer, customScalarAdapters, value.playerEvent)
    }
}
