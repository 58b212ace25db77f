/*
 * Reads and writes an IdSourceData TournamentRound that holds one required integer, number,
 * through IntAdapter.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.IdSourceData

object NumberAdapter : Adapter<IdSourceData.TournamentRound> {

	private val RESPONSE_NAMES = listOf("number")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): IdSourceData.TournamentRound {
		// If the number key never appears, this stays null and missingField below fails the parse
		// instead of building a round with no value.
		var number: Int? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> number = IntAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return IdSourceData.TournamentRound(
			number = number ?: missingField(reader, "number")
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: IdSourceData.TournamentRound
	) {
		// Always written, because number is non-null on TournamentRound.
		writer.name("number")
		IntAdapter.toJson(writer, customScalarAdapters, value.number)
	}
}
