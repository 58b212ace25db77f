/*
 * Reads and writes a player photo together with its list of positions. The picture is delegated to
 * PlayerPictureAdapter and each position to PositionAdapter, both as nested objects. Only the
 * picture is required; positions may be absent or null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PlayerPhotoPositionsAdapter : Adapter<TagPersonInfoFragment.PlayerPhotoPositions> {

    private val RESPONSE_NAMES = listOf<String>("picture", "positions")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagPersonInfoFragment.PlayerPhotoPositions {
        var __picture: TagPersonInfoFragment.Picture? = null
        var __positions: List<TagPersonInfoFragment.PositionData?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __picture = PlayerPictureAdapter.obj().fromJson(reader, customScalarAdapters)
                // The wrappers apply from the inside out: each element may be null, and the list
                // itself may be null. For example, [null, {...}] yields a list whose first entry
                // is null, and a JSON null yields a null list.
                1 -> __positions = PositionAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return TagPersonInfoFragment.PlayerPhotoPositions(
            picture = __picture ?: throw missingField(reader, "picture"),
            positions = __positions
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPersonInfoFragment.PlayerPhotoPositions,
    ) {
        writer.name("picture")
        PlayerPictureAdapter.obj().toJson(writer, customScalarAdapters, value.picture)
        writer.name("positions")
        // Nulls are written back the same way, both for the whole list and for each entry.
        PositionAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.positions)
    }
}
