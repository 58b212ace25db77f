/*
 * Reads and writes GetTagTeamHeaderDataByIdQuery.StatItem, a record with six keys: id as a plain
 * string and five nested objects handled by their own adapters. fromJson collects each key into a
 * local as it appears, then checks the required ones when building the result. toJson writes all
 * six keys in the order of fieldNames. Nested objects go through obj(), which opens and closes
 * them, and obj(true) also buffers the object first for its inner adapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagTeamHeaderDataByIdQuery

internal object StatItemAdapter : Adapter<GetTagTeamHeaderDataByIdQuery.StatItem> {
    /**
     * The index of each name here is the branch number in fromJson. Reordering this list without
     * the branches would assign values to the wrong fields.
     */
    private val fieldNames = listOf("id", "title", "subtitle", "logo", "extra", "statObject")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetTagTeamHeaderDataByIdQuery.StatItem {
        // Every local starts null. A repeated key overwrites the earlier value, and a key that
        // never arrives stays null.
        var _id: String? = null
        var _title: GetTagTeamHeaderDataByIdQuery.DefaultValueData? = null
        var _subtitle: GetTagTeamHeaderDataByIdQuery.DefaultValue2? = null
        var _logo: GetTagTeamHeaderDataByIdQuery.ItemLogo? = null
        var _extra: GetTagTeamHeaderDataByIdQuery.ItemExtra? = null
        var _statObject: GetTagTeamHeaderDataByIdQuery.ItemStatObject? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> {
                    _id = StringAdapter.fromJson(reader, customScalarAdapters)
                }

                1 -> {
                    _title = DefaultValueAdapter13.obj().fromJson(reader, customScalarAdapters)
                }

                2 -> {
                    _subtitle = DefaultValueAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                3 -> {
                    _logo = UrlAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                }

                4 -> {
                    _extra =
                        TagTeamExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                }

                5 -> {
                    _statObject =
                        TypenameStatTeamAdapter.obj(true).nullable()
                            .fromJson(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // id, title and extra are required, and missingField raises an error if any of them is
        // still null. For example, a JSON object with only id and title fails on extra. subtitle,
        // logo and statObject may stay null.
        return GetTagTeamHeaderDataByIdQuery.StatItem(
            id = _id ?: missingField(reader, "id"),
            title = _title ?: missingField(reader, "title"),
            subtitle = _subtitle,
            logo = _logo,
            extra = _extra ?: missingField(reader, "extra"),
            statObject = _statObject,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagTeamHeaderDataByIdQuery.StatItem,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter13.obj()
            .toJson(writer, customScalarAdapters, value.title)
        // Nullable fields are still written, as JSON null when unset, so the output always carries
        // all six keys.
        writer.name("subtitle")
        DefaultValueAdapter4.obj().nullable()
            .toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("logo")
        UrlAdapter5.obj().nullable()
            .toJson(writer, customScalarAdapters, value.logo)
        writer.name("extra")
        TagTeamExtraAdapter.obj(true)
            .toJson(writer, customScalarAdapters, value.extra)
        writer.name("statObject")
        TypenameStatTeamAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.statObject)
    }
}
