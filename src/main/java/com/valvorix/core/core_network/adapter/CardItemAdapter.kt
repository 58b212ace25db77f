/*
 * Converts one card item of the tag person header query between JSON and its model, handing each
 * nested object to its own adapter. fromJson gathers the six fields into locals in whatever order
 * they arrive and builds the item only after the object's fields are consumed, so the required
 * ones can be checked at the end. toJson writes the same six names in a fixed order into an object
 * that the caller opens and closes.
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
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object CardItemAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.CardItem> {
    /**
     * Positions in this list are the indexes that selectName returns, so the when branches below
     * depend on its order. A new field must be appended here and given a matching branch.
     */
    private val RESPONSE_NAMES = listOf("id", "title", "subtitle", "logo", "extra", "statObject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.CardItem {
        var id: String? = null
        var title: GetTagPersonHeaderDataByIdQuery.CardTitle? = null
        var subtitle: GetTagPersonHeaderDataByIdQuery.CardSubtitle? = null
        var logo: GetTagPersonHeaderDataByIdQuery.CardLogo? = null
        var extra: GetTagPersonHeaderDataByIdQuery.CardExtra? = null
        var statObject: GetTagPersonHeaderDataByIdQuery.CardStatObject? = null

        // Fields may arrive in any order. Each listed name fills its variable, and any other
        // result from selectName ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = DefaultValueAdapter25.obj().fromJson(reader, customScalarAdapters)
                2 -> subtitle = DefaultValueAdapter24.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> logo = UrlAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before its adapter reads it, so that adapter
                // can rewind over it. Only extra and statObject use this; the other object fields
                // use plain obj().
                4 -> extra = TypenameExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                5 -> statObject = StatUnionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // id, title and extra are required. For {"id":"7","title":{...}} the absent extra makes
        // missingField throw, while an absent subtitle, logo or statObject simply stays null.
        return GetTagPersonHeaderDataByIdQuery.CardItem(
            id = id ?: missingField(reader, "id"),
            title = title ?: missingField(reader, "title"),
            subtitle = subtitle,
            logo = logo,
            extra = extra ?: missingField(reader, "extra"),
            statObject = statObject
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTagPersonHeaderDataByIdQuery.CardItem) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        DefaultValueAdapter25.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("subtitle")
        DefaultValueAdapter24.obj().nullable().toJson(writer, customScalarAdapters, value.subtitle)
        writer.name("logo")
        UrlAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("extra")
        TypenameExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
        writer.name("statObject")
        StatUnionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statObject)
    }
}
