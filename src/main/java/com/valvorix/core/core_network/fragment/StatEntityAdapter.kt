/*
 * Converts the TagPersonInfoFragment fields of a JSON object: required id, title and extra, and
 * optional logo and statObject, each nested object handled by its own adapter.
 * ReferencedNodeAdapter also calls it after a rewind; there the same object also carries
 * __typename, which this list skips.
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

object StatEntityAdapter : Adapter<TagPersonInfoFragment> {
    private val FIELD_NAMES =
        listOf(
            "id",
            "title",
            "logo",
            "extra",
            "statObject",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TagPersonInfoFragment {
        var id: String? = null
        var title: TitledFragment.Title? = null
        var logo: TagPersonInfoFragment.StatValue? = null
        var extra: TagPersonFragment.Extra? = null
        var statObject: TagPersonInfoFragment.StatPlayerData? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // title uses obj() without nullable, while logo adds nullable, so only logo turns
                // a JSON null into a null value.
                1 -> title = TitleAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> logo = UrlContainerAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // extra and statObject use obj(true), which buffers the object so their adapters
                // can rewind over it. title and logo are read without buffering.
                3 -> extra = TagPersonAdapter.obj(true).fromJson(reader, customScalarAdapters)
                4 -> statObject = StatPlayerFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (id == null) missingField(reader, "id")
        if (title == null) missingField(reader, "title")
        // logo and statObject have no check, so an object with only id, title and extra yields
        // logo and statObject as null. Leaving out extra makes missingField throw after the whole
        // object has been read.
        if (extra == null) missingField(reader, "extra")
        return TagPersonInfoFragment(
            id = id,
            title = title,
            logo = logo,
            extra = extra,
            statObject = statObject,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagPersonInfoFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        TitleAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        UrlContainerAdapter.obj().nullable()
            .toJson(writer, customScalarAdapters, value.logo)
        writer.name("extra")
        TagPersonAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
        writer.name("statObject")
        StatPlayerFragmentAdapter.obj(true).nullable()
            .toJson(writer, customScalarAdapters, value.statObject)
    }
}
