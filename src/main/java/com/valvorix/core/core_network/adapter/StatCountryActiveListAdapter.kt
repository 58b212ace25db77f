/*
 * Reads and writes the Football object of GetCountriesQuery. This object carries one required
 * list, "stat_countryActiveList". Each list element is an object handled by
 * TypenameFragmentWrapperAdapter2.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetCountriesQuery

object StatCountryActiveListAdapter : Adapter<GetCountriesQuery.Football> {
    private val responseNames: List<String> = listOf("stat_countryActiveList")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCountriesQuery.Football {
        var stat_countryActiveList: List<GetCountriesQuery.Stat_countryActiveList?>? = null
        while (reader.selectName(responseNames) == 0) {
            // The list itself must be present and not null, but each element may be JSON null.
            // obj(true) buffers each element object so the element adapter can read it more than
            // once. For example, [ {...}, null ] gives two entries, the second of them null.
            stat_countryActiveList = TypenameFragmentWrapperAdapter2.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
        }

        // An empty JSON array is accepted and gives an empty list. Only a missing key makes
        // missingField throw.
        return GetCountriesQuery.Football(
            stat_countryActiveList = stat_countryActiveList ?: missingField(reader, "stat_countryActiveList")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCountriesQuery.Football) {
        writer.name("stat_countryActiveList")
        TypenameFragmentWrapperAdapter2.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.stat_countryActiveList)
    }
}
