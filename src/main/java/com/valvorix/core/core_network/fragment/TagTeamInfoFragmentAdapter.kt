/*
 * Reads and writes team tag info: a required id string, a required title object, an optional logo
 * object and a required extra object, each nested object going through its own adapter. Fields are
 * collected by key in any order, then the required ones are checked before the TagTeamInfoFragment
 * is built.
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

object TagTeamInfoFragmentAdapter : Adapter<TagTeamInfoFragment> {
    private val RESPONSE_NAMES: List<String> = listOf("id", "title", "logo", "extra")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TagTeamInfoFragment {
        var id: String? = null
        var title: TagTeamInfoFragment.Title? = null
        var logo: TagTeamInfoFragment.Logo? = null
        var extra: TagTeamInfoFragment.Extra? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> title = TagTeamTitleAdapter.obj().fromJson(reader, customScalarAdapters)
                2 -> logo = UrlAdapter7.obj().nullable().fromJson(reader, customScalarAdapters)
                // obj(true) buffers the extra object before its adapter reads it, which an adapter
                // that rewinds over one object needs; the same flag is used on write.
                3 -> extra = TagTeamExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run in the order id, title, extra, so when several are absent the error names id
        // first; logo has no check and stays null when missing.
        if (id == null) {
            missingField(reader, "id")
        }
        if (title == null) {
            missingField(reader, "title")
        }
        if (extra == null) {
            missingField(reader, "extra")
        }
        return TagTeamInfoFragment(
            id, title, logo, extra
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TagTeamInfoFragment,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("title")
        TagTeamTitleAdapter.obj().toJson(writer, customScalarAdapters, value.title)
        writer.name("logo")
        UrlAdapter7.obj().nullable().toJson(writer, customScalarAdapters, value.logo)
        writer.name("extra")
        TagTeamExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
    }
}
