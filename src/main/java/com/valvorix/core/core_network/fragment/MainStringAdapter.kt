/*
 * Maps a Logo to and from a JSON object holding one required string, main. toJson writes just that
 * key, so a round trip keeps nothing else.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object MainStringAdapter : Adapter<MatchTeamShortDataFragment.Logo> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchTeamShortDataFragment.Logo {
		var main: String? = null

		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> main = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// If no main key was read, missingField ends the parse with an error instead of building a
		// Logo with a null string.
		return MatchTeamShortDataFragment.Logo(
			main = main ?: missingField(reader, "main"),
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchTeamShortDataFragment.Logo) {
		writer.name("main")
		StringAdapter.toJson(writer, customScalarAdapters, value.main)
	}

	private val FIELD_NAMES = listOf("main")
}
