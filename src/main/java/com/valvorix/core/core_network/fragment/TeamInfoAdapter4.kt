/*
 * Converts a PairTeamFragment to and from JSON using the fields id, name, tag and logo. Id and
 * name are required, while tag and logo may be null. The logo goes through
 * PairTeamFragmentLogoAdapter and is converted between its PairTeamFragment.Logo form and the Logo
 * type the fragment stores.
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

object TeamInfoAdapter4 : Adapter<PairTeamFragment> {
    private val RESPONSE_NAMES = listOf("id", "name", "tag", "logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PairTeamFragment {
        var _id: String? = null
        var _name: String? = null
        var _tag: PairTeamFragment.Tag? = null
        var _logo: Logo? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _tag = PairTeamFragmentTagAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The parsed logo's webp value becomes the main of a new Logo. A null logo stays
                // null because of the safe call.
                3 -> _logo = PairTeamFragmentLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)?.let { Logo(it.webp) }
                else -> break
            }
        }
        return PairTeamFragment(
            id = _id ?: missingField(reader, "id"),
            name = _name ?: missingField(reader, "name"),
            tag = _tag,
            logo = _logo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PairTeamFragment) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        PairTeamFragmentTagAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("logo")
        // Writing reverses the read step: the stored Logo's main is wrapped in a
        // PairTeamFragment.Logo. The value read from webp is therefore written back through the
        // same logo adapter.
        PairTeamFragmentLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.logo?.let { PairTeamFragment.Logo(it.main) })
    }
}
