/*
 * Builds a StatPlayer for the key statistics query from its __typename plus a fragment that
 * FieldStatAdapter reads from the same JSON object. fromJson reads __typename first, then rewinds
 * so the fragment adapter sees the whole object again. toJson writes __typename and then the
 * fragment's fields, with no nesting key.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.valvorix.core.core_network.GetPlayerKeyStatisticsBySeasonQuery
import com.valvorix.core.core_network.fragment.FieldStatAdapter

object TypenameFragmentAdapter38 : Adapter<GetPlayerKeyStatisticsBySeasonQuery.StatPlayer> {

	private val RESPONSE_NAMES = listOf("__typename")

	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): GetPlayerKeyStatisticsBySeasonQuery.StatPlayer {
		var __typename: String? = null
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Re-read the same object for the fragment fields
		reader.rewind()
		// Built before the missingField check, so the fragment pass runs over the object even when
		// __typename turns out to be absent and the parse then fails.
		val fragment =
			FieldStatAdapter.fromJson(reader, customScalarAdapters)

		return GetPlayerKeyStatisticsBySeasonQuery.StatPlayer(
			__typename = __typename ?: missingField(reader, "__typename"),
			fragment = fragment
		)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: GetPlayerKeyStatisticsBySeasonQuery.StatPlayer
	) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
		FieldStatAdapter.toJson(writer, customScalarAdapters, value.fragment)
	}
}
