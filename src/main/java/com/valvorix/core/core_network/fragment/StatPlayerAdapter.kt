/*
 * Reads an object whose concrete type is known only from __typename, and also reads the statPlayer
 * fields when that type matches. fromJson first scans for __typename. If the type condition holds,
 * it rewinds the reader and hands the whole object to PlayerInfoAdapter2. toJson writes __typename
 * and then lets PlayerInfoAdapter2 add its fields to the same object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object StatPlayerAdapter : Adapter<NamePictureFragment.StatObject> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamePictureFragment.StatObject {
        var __typename: kotlin.String? = null
        var onStatPlayer: NamePictureFragment.OnStatPlayer? = null

        // This pass looks only for __typename and stops at the first selectName result other than
        // 0.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = com.apollographql.apollo.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws IllegalStateException when the object has no __typename, before any type check is
        // made.
        checkNotNull(__typename) { "__typename was not found" }

        // The inline fragment is read only when the object is a statPlayer
        if (com.apollographql.apollo.api.possibleTypes("statPlayer").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // The first loop has already moved past the fields, so the reader must return to the
            // start of the object before PlayerInfoAdapter2 can read them.
            reader.rewind()
            onStatPlayer = PlayerInfoAdapter2.fromJson(reader, customScalarAdapters)
        }

        return NamePictureFragment.StatObject(
            __typename = __typename,
            onStatPlayer = onStatPlayer
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NamePictureFragment.StatObject) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        val fragment = value.onStatPlayer
        if (fragment != null) {
            PlayerInfoAdapter2.toJson(writer, customScalarAdapters, fragment)
        }
    }
}
