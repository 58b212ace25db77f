package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.Assertions
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object TitleExtraAdapter2 : Adapter<CareerTransfer.TitleExtra> {
    private val RESPONSE_NAMES = listOf(
        "title",
        "extra",
    )

    /**
     * Title and extra are both required, and missingField fails after the loop if either is
     * absent. If a key repeats, the last value read wins.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CareerTransfer.TitleExtra {
        var title: CareerTransfer.Title? = null
        var extra: CareerTransfer.Extra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> title = Adapters.obj(TitleAdapter3).fromJson(reader, customScalarAdapters)
                1 -> extra = Adapters.obj(TagTournamentAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (title == null) Assertions.missingField(reader, "title")
        if (extra == null) Assertions.missingField(reader, "extra")
        return CareerTransfer.TitleExtra(
            title = title,
            extra = extra,
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order, using the same adapters as fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CareerTransfer.TitleExtra) {
        writer.j0("title")
        Adapters.obj(TitleAdapter3).toJson(writer, customScalarAdapters, value.title)
        writer.j0("extra")
        Adapters.obj(TagTournamentAdapter, true).toJson(writer, customScalarAdapters, value.extra)
    }
}
