/*
 * Converts a MatchTeamInfoFragment to and from its JSON object with fields id, name, logo and tag.
 * fromJson gathers them in any order, then rejects the object if id, name or logo is absent, so
 * only tag may be missing or null. toJson writes all four names in list order and includes tag
 * even when it is null.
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

object TeamFragmentAdapter : Adapter<MatchTeamInfoFragment> {
    private val RESPONSE_NAMES = listOf("id", "name", "logo", "tag")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): MatchTeamInfoFragment {
        var id: String? = null
        var name: String? = null
        var logo: MatchFragment.Logo? = null
        var tag: MatchFragment.Tag? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                // logo goes through an unbuffered obj() with no nullable(). tag, below, is
                // buffered with obj(true) and accepts null.
                2 -> logo = TeamNameAdapter.obj().fromJson(reader, customScalarAdapters)
                3 -> tag =
                    IdentifiedFragmentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each missingField call throws, which also lets Kotlin treat id, name and logo as
        // non-null in the constructor call. tag is left unchecked.
        if (id == null) missingField(reader, "id")
        if (name == null) missingField(reader, "name")
        if (logo == null) missingField(reader, "logo")


        return MatchTeamInfoFragment(id = id, name = name, logo = logo, tag = tag)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTeamInfoFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("logo")
        TeamNameAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("tag")
        IdentifiedFragmentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
    }
}
