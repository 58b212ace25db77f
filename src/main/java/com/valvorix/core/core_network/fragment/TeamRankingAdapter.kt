/*
 * Converts a team ranking statistic between JSON and `SeasonTeamRankingStatFragment`: a list of
 * ranked team entries plus the attribute they are ranked by. Items pass through
 * `RankedTeamValueAdapter`, wrapped so that each element is its own object in a JSON array. The
 * attribute goes through the generated `StatRankingTeamAttributeAdapter`. Both fields are required
 * when reading, and both are always written.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.StatRankingTeamAttribute
import com.valvorix.core.core_network.type.adapter.StatRankingTeamAttributeAdapter

object TeamRankingAdapter : Adapter<SeasonTeamRankingStatFragment> {
    private val FIELD_NAMES = listOf(
        "items",
        "attribute",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTeamRankingStatFragment,
    ) = write(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeasonTeamRankingStatFragment {
        var _items: List<SeasonTeamRankingStatFragment.SeasonTeamRankingItem>? = null
        var _attribute: StatRankingTeamAttribute? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // `obj().list()` reads a JSON array and runs the object adapter once per element.
                // An array of three objects yields a three-entry list in the same order.
                0 -> _items = RankedTeamValueAdapter.obj().list()
                    .fromJson(reader, customScalarAdapters)
                1 -> _attribute = StatRankingTeamAttributeAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // An empty array gives an empty list, which is non-null and passes this check; only a
        // missing `items` key fails.
        if (_items == null) {
            missingField(reader, "items")
        }
        if (_attribute == null) {
            missingField(reader, "attribute")
        }

        return SeasonTeamRankingStatFragment(
            items = _items,
            attribute = _attribute,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeasonTeamRankingStatFragment,
    ) {
        // Items are written first and the attribute second, following the order of `FIELD_NAMES`.
        writer.name("items")
        RankedTeamValueAdapter.obj().list()
            .toJson(writer, customScalarAdapters, value.items)

        writer.name("attribute")
        StatRankingTeamAttributeAdapter.toJson(writer, customScalarAdapters, value.attribute)
    }
}
