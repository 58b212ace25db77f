/*
 * Reads and writes StatPlayerData, whose photo-position fields exist only for objects of type
 * statPlayer. fromJson first reads __typename, tests it against that single possible type and,
 * only on a match, rewinds and lets PlayerPhotoPositionsAdapter parse the same object; for any
 * other type the fragment stays null. toJson mirrors this, writing the typename and appending the
 * fragment fields to the same object only when they are present.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object StatPlayerFragmentAdapter : Adapter<TagPersonInfoFragment.StatPlayerData> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.StatPlayerData {
        var typename: String? = null
        var playerPhotoPositions: TagPersonInfoFragment.PlayerPhotoPositions? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike the missingField checks in the other adapters, an absent __typename throws
        // IllegalStateException here, before the type test that depends on it.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // The fragment fields are only present when the object is a statPlayer
        if (possibleTypes("statPlayer").evaluate(
                customScalarAdapters.falseVariables,
                typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // The loop has already moved past __typename, so the reader must return to the
            // object's start for the fragment adapter to see every key.
            reader.rewind()
            playerPhotoPositions = PlayerPhotoPositionsAdapter.fromJson(reader, customScalarAdapters)
        }
        return TagPersonInfoFragment.StatPlayerData(
            typename = typename,
            playerPhotoPositions = playerPhotoPositions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPersonInfoFragment.StatPlayerData
    ) {
        writer.name("__typename")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.playerPhotoPositions != null) {
            PlayerPhotoPositionsAdapter.toJson(writer, customScalarAdapters, value.playerPhotoPositions)
        }
    }
}
