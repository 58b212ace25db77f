/*
 * Maps one JSON object to a MatchTournamentFragment and back. fromJson collects the five
 * RESPONSE_KEYS fields in any order, then insists only on id, name and logo; tag and country go
 * through nullable() wrappers and may end up null. Nested objects are delegated to
 * TeamLogoAdapter, LogoImageAdapter and PictureFragmentAdapter, each wrapped by obj() to read or
 * write the surrounding object.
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

object CompetitorFragmentAdapter : Adapter<MatchTournamentFragment> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): MatchTournamentFragment {
        var _id: String? = null
        var _name: String? = null
        var _tag: MatchTournamentFragment.Tag? = null
        var _logo: MatchTournamentFragment.LogoImage? = null
        var _country: MatchTournamentFragment.Country? = null
        while (true) {
            // Branch numbers follow RESPONSE_KEYS order, so "logo" yields 3; any other result ends
            // the loop.
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> _tag = TeamLogoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                3 -> _logo = LogoImageAdapter.obj().fromJson(reader, customScalarAdapters)
                4 -> _country = PictureFragmentAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // tag and country are not checked here, so a missing or null value for either is passed to
        // the constructor as null.
        if (_id == null) {
            missingField(reader, "id")
        }
        if (_name == null) {
            missingField(reader, "name")
        }
        if (_logo == null) {
            missingField(reader, "logo")
        }
        return MatchTournamentFragment(_id, _name, _tag, _logo, _country)
    }

    /**
     * Fields are written in RESPONSE_KEYS order; a null tag or country is written as JSON null
     * rather than omitted.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MatchTournamentFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("tag")
        TeamLogoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.tag)
        writer.name("logo")
        LogoImageAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
        writer.name("country")
        PictureFragmentAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.country)
    }

    private val RESPONSE_KEYS = listOf<String>("id", "name", "tag", "logo", "country")
}
