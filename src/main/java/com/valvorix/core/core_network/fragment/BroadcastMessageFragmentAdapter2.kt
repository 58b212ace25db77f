/*
 * Converts a broadcast message between Apollo JSON and BroadcastMessageFragment in both
 * directions. fromJson reads the keys of the current object into local variables, then builds the
 * fragment, failing for any required field that never arrived. toJson writes the same seven keys
 * back in a fixed order. The picture goes through UrlMetaAdapter wrapped as an optional nested
 * object, and the icon type and match status go through their enum adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.BroadcastMessageIconType
import com.valvorix.core.core_network.type.BroadcastMessageMatchStatus
import com.valvorix.core.core_network.type.adapter.BroadcastMessageIconTypeAdapter
import com.valvorix.core.core_network.type.adapter.BroadcastMessageMatchStatusAdapter

object BroadcastMessageFragmentAdapter2 : Adapter<BroadcastMessageFragment> {
    /**
     * Positions in this list are the indices that the when in fromJson matches on, so reordering
     * or inserting a name means renumbering those branches; for example "picture" sits at index 4.
     */
    private val RESPONSE_NAMES =
        listOf(
            "id",
            "iconType",
            "matchStatus",
            "minute",
            "picture",
            "text",
            "title",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BroadcastMessageFragment {
        var id: String? = null
        var iconType: BroadcastMessageIconType? = null
        var matchStatus: BroadcastMessageMatchStatus? = null
        var minute: String? = null
        var picture: BroadcastMessageFragment.Picture? = null
        var text: String? = null
        var title: String? = null

        // selectName returns the index of the next listed key, and any other result ends the loop,
        // so fields that never appeared stay null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> iconType = BroadcastMessageIconTypeAdapter.fromJson(reader, customScalarAdapters)
                2 -> matchStatus = BroadcastMessageMatchStatusAdapter.fromJson(reader, customScalarAdapters)
                3 -> minute = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj() reads picture as a nested JSON object and nullable() accepts an explicit
                // null, so a null picture and an absent picture both leave it null.
                4 -> picture =
                    UrlMetaAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters,
                    )
                5 -> text = StringAdapter.fromJson(reader, customScalarAdapters)
                6 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only picture and title may stay null; every other field goes through missingField, which
        // throws, so an object that lacks "minute", for example, yields no fragment at all.
        return BroadcastMessageFragment(
            id = id ?: missingField(reader, "id"),
            iconType = iconType ?: missingField(reader, "iconType"),
            matchStatus = matchStatus ?: missingField(reader, "matchStatus"),
            minute = minute ?: missingField(reader, "minute"),
            picture = picture,
            text = text ?: missingField(reader, "text"),
            title = title,
        )
    }

    /**
     * Writes only names and values; opening and closing the surrounding object is left to the
     * caller.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BroadcastMessageFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("iconType")
        BroadcastMessageIconTypeAdapter.toJson(writer, customScalarAdapters, value.iconType)
        writer.name("matchStatus")
        BroadcastMessageMatchStatusAdapter.toJson(writer, customScalarAdapters, value.matchStatus)

        writer.name("minute")
        StringAdapter.toJson(writer, customScalarAdapters, value.minute)
        writer.name("picture")
        UrlMetaAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.picture)
        writer.name("text")
        StringAdapter.toJson(writer, customScalarAdapters, value.text)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    }
}
