/*
 * Maps the object holding a team's logo to GetTeamIconQuery.StatTeam and back, passing the logo
 * itself to WebpImageAdapter wrapped by obj(), which handles the nested object's braces. The logo
 * is required, so parsing fails without it.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTeamIconQuery

object LogoAdapter : Adapter<GetTeamIconQuery.StatTeam> {
    private val RESPONSE_NAMES = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTeamIconQuery.StatTeam {
        var logo: GetTeamIconQuery.Logo? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> logo = WebpImageAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If no logo key was read, missingField throws and names the field instead of building a
        // StatTeam with a null logo.
        return GetTeamIconQuery.StatTeam(
            logo = logo ?: missingField(reader, "logo")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTeamIconQuery.StatTeam) {
        writer.name("logo")
        WebpImageAdapter.obj().toJson(writer, customScalarAdapters, value.logo)
    }
}
