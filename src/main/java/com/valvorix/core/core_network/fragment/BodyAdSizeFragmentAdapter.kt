/*
 * Reads and writes a three-field object (name, platforms, size) as Apollo GraphQL JSON. fromJson
 * walks the keys of an object the reader is already inside, filling locals through per-field
 * adapters, and then builds the Data value. toJson emits the same three keys in a fixed order.
 * Only size is required.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.valvorix.core.core_network.type.BodyAdSize
import com.valvorix.core.core_network.type.BodyParagraphPlatform
import com.valvorix.core.core_network.type.adapter.BodyAdSizeAdapter
import com.valvorix.core.core_network.type.adapter.BodyParagraphPlatformAdapter

object BodyAdSizeFragmentAdapter : Adapter<BettingOddsOutcomeFragment.Data> {
    /**
     * Order matters: selectName returns a key's index in this list, and the when branches in
     * fromJson are matched to these positions.
     */
    private val RESPONSE_NAMES = listOf("name", "platforms", "size")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.Data {
        var name: String? = null
        var platforms: List<BodyParagraphPlatform>? = null
        var size: BodyAdSize? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value. The loop
        // ends once selectName gives an index outside 0..2.
        loop@while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // list() reads a JSON array of platform values, and nullable() lets a JSON null
                // become a null list.
                1 -> platforms = BodyParagraphPlatformAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                2 -> size = BodyAdSizeAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Given {"size": ..., "name": null} with no platforms key, name and platforms stay null
        // and only size is checked. Had size been absent, missingField would stop the build.
        return BettingOddsOutcomeFragment.Data(
                name = name,
                platforms = platforms,
                size = size ?: missingField(reader, "size"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BettingOddsOutcomeFragment.Data) {
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("platforms")
        BodyParagraphPlatformAdapter.list().nullable().toJson(writer, customScalarAdapters, value.platforms)
        writer.name("size")
        BodyAdSizeAdapter.toJson(writer, customScalarAdapters, value.size)
    }
}
