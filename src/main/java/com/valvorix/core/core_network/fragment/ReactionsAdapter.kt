/*
 * Builds ReactionsOwnerFragment.ReactionsRef from one JSON object that holds a __typename plus the
 * fields of a fragment read by ReactionCountsAdapter. fromJson reads __typename, rewinds, and lets
 * ReactionCountsAdapter parse the same object. writeValue mirrors this: it writes __typename, then
 * writes the fragment's fields straight into the same object, with no key of their own.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object ReactionsAdapter : Adapter<Any> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        writeValue(writer, customScalarAdapters, value as ReactionsOwnerFragment.ReactionsRef)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReactionsOwnerFragment.ReactionsRef {
        var typename: String? = null

        // Only __typename is listed here. Every other field of the object is parsed by
        // ReactionCountsAdapter after the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object again
        reader.rewind()
        val reactionsFragment = ReactionCountsAdapter.fromJson(reader, customScalarAdapters)
        // __typename must have been found in the first pass. Otherwise missingField throws, even
        // if the fragment parse succeeded.
        return ReactionsOwnerFragment.ReactionsRef(
            typename = typename ?: missingField(reader, "__typename"),
            reactionsFragment = reactionsFragment
        )
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReactionsOwnerFragment.ReactionsRef
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        ReactionCountsAdapter.toJson(writer, customScalarAdapters, value.reactionsFragment)
    }
}
