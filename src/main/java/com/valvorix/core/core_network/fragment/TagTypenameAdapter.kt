/*
 * Reads a polymorphic extra object of TagPlayerRecommendationInfoFragment. It first finds
 * __typename; then, only for a TagPersonExtra, it rewinds and lets CitizenshipAdapter read the
 * same object's fields as the inline fragment. Writing emits __typename and, when the inline
 * fragment is present, adds its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object TagTypenameAdapter : Adapter<TagPlayerRecommendationInfoFragment.Extra> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPlayerRecommendationInfoFragment.Extra {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename throws IllegalStateException here rather than going through
        // missingField, because the type check below needs a value.
        val __typename = typename ?: throw IllegalStateException("__typename was not found")
        var onTagPersonExtra: TagPlayerRecommendationInfoFragment.OnTagPersonExtra? = null
        // The inline fragment is read only when the object is a TagPersonExtra
        if (possibleTypes("TagPersonExtra").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Rewinding needs a reader that can return to the object's start, so
            // CitizenshipAdapter sees keys already passed. For example,
            // {"__typename":"TagPersonExtra",...} yields a filled onTagPersonExtra, while any
            // other typename leaves it null.
            reader.rewind()
            onTagPersonExtra = CitizenshipAdapter.fromJson(reader, customScalarAdapters)
        }

        return TagPlayerRecommendationInfoFragment.Extra(
            __typename = __typename,
            onTagPersonExtra = onTagPersonExtra
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TagPlayerRecommendationInfoFragment.Extra) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onTagPersonExtra != null) {
            CitizenshipAdapter.toJson(writer, customScalarAdapters, value.onTagPersonExtra)
        }
    }
}
