/*
 * Converts a tag object to and from FragmentData. fromJson reads seven fields by their index in
 * RESPONSE_NAMES, each through its own scalar, enum or object adapter, then requires id, type,
 * title and extra before building the result. toJson writes all seven keys back in list order with
 * the same adapters.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object TagFragmentAdapter : Adapter<FragmentData> {
    /**
     * Branch numbers below are positions in this list, from id at 0 to statObject at 6.
     */
    private val RESPONSE_NAMES: List<String> = listOf("id", "type", "title", "logo", "sport",
            "extra", "statObject")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FragmentData {
        var id: String? = null
        var type: com.valvorix.core.core_network.type.TagType? = null
        var title: FragmentData.DefaultValue? = null
        var logo: LogoInfoFragment.Logo? = null
        var sport: FragmentData.SportFragment? = null
        var extra: FragmentData.Item? = null
        var statObject: StatObjectFragment.StatObject? = null
        // Loops until selectName yields no listed index; the break leaves only the loop, so the
        // required-field checks still run.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> type = com.valvorix.core.core_network.type.adapter.TagTypeAdapter.fromJson(reader, customScalarAdapters)
                // title and extra are read without nullable(), unlike logo, sport and statObject,
                // where a JSON null becomes null.
                2 -> title = DefaultValueAdapter7.obj(false).fromJson(reader, customScalarAdapters)
                3 -> logo = LogoAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                4 -> sport = SportFragmentAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // extra and statObject use obj(true), which buffers the whole object before the
                // inner adapter reads it; title, logo and sport use obj(false) and read straight
                // from the stream.
                5 -> extra = ItemAdapter.obj(true).fromJson(reader, customScalarAdapters)
                6 -> statObject = StatObjectAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in the order id, type, title, extra, and missingField throws, so the
        // first absent one among them is the one reported.
        if (id == null) {
            missingField(reader, "id")
        }
        if (type == null) {
            missingField(reader, "type")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        if (extra == null) {
            missingField(reader, "extra")
        }
        return FragmentData(
            id = id,
            type = type,
            title = title,
            logo = logo,
            sport = sport,
            extra = extra,
            statObject = statObject
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order; logo, sport and statObject are written as JSON
     * null when absent.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FragmentData) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        com.valvorix.core.core_network.type.adapter.TagTypeAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("title")
        DefaultValueAdapter7.obj(false).toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        LogoAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("sport")
        SportFragmentAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.sport)
        writer.name("extra")
        ItemAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
        writer.name("statObject")
        StatObjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.statObject)
    }
}
