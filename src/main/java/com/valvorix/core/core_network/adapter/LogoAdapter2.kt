/*
 * Reads and writes the team object of the player injuries query, which holds only a required logo
 * object parsed by MainAdapter4.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetPlayerInjuriesQuery

object LogoAdapter2 : Adapter<GetPlayerInjuriesQuery.Team> {
    private val RESPONSE_NAMES = listOf("logo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerInjuriesQuery.Team {
        var logo: GetPlayerInjuriesQuery.Logo? = null
        // The labeled break leaves the while loop, not just the when, once selectName returns
        // anything other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> logo = MainAdapter4.obj().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A team without a logo key finishes the loop with logo still null, so missingField throws
        // instead of a Team being built.
        return GetPlayerInjuriesQuery.Team(
            logo = logo ?: missingField(reader, "logo")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerInjuriesQuery.Team) {
        writer.name("logo")
        MainAdapter4.obj().toJson(writer, customScalarAdapters, value.logo)
    }
}
