/*
 * Converts CareerTransfer's TitleExtra, made of a required title object and a required extra
 * object, between JSON and Kotlin, using the same adapters in both directions.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TitleExtraAdapter2 : Adapter<CareerTransfer.TitleExtra> {
    private val RESPONSE_NAMES = listOf(
        "title",
        "extra",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.TitleExtra {
        var title: CareerTransfer.Title? = null
        var extra: CareerTransfer.Extra? = null
        // title and extra may arrive in either order. Reading stops at the first selectName result
        // that is neither 0 nor 1.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = TitleAdapter3.obj().fromJson(reader, customScalarAdapters)
                // extra is read with obj(true), so the whole object is buffered and
                // TagTournamentAdapter can rewind the reader within it.
                1 -> extra = TagTournamentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required. missingField throws for whichever is absent, and title is
        // checked first.
        if (title == null) missingField(reader, "title")
        if (extra == null) missingField(reader, "extra")
        return CareerTransfer.TitleExtra(
            title = title,
            extra = extra,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.TitleExtra) {
        writer.name("title")
        TitleAdapter3.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("extra")
        TagTournamentAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
