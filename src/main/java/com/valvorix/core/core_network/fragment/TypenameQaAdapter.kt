/*
 * Converts a TeammatesDataFragment.PlayerInfo to and from JSON in two passes over one object:
 * first __typename, then, after a rewind, the embedded fragment through PlayerFragmentAdapter5.
 * Writing follows the same split: __typename is emitted first, and the fragment adapter adds its
 * keys to the same open object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

public object TypenameQaAdapter : Adapter<TeammatesDataFragment.PlayerInfo> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TeammatesDataFragment.PlayerInfo {
        var typename: String? = null

        while (true) {
            // Only __typename is selected here, and any other selectName result ends the first
            // pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment's fields are read from the same object again
        reader.rewind()
        val tagPlayerRecommendationInfoFragment = PlayerFragmentAdapter5.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            missingField(reader, "__typename")
        }

        // missingField has already ruled out a null typename. For {"__typename": "Player", ...}
        // this gives typename = "Player" plus the fragment read from the same keys.
        return TeammatesDataFragment.PlayerInfo(
            typename = typename,
            tagPlayerRecommendationInfoFragment = tagPlayerRecommendationInfoFragment
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TeammatesDataFragment.PlayerInfo,
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        PlayerFragmentAdapter5.toJson(writer, customScalarAdapters,
            value.tagPlayerRecommendationInfoFragment)
    }
}
