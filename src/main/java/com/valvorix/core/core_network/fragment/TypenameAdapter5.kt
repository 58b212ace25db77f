/*
 * Builds an Item from its __typename plus the fields of a paragraph fragment read from the same
 * JSON object. fromJson takes two passes: one picks out __typename, then the reader rewinds and
 * BodyParagraphFragmentAdapter reads the object again. toJson writes both into one object.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

object TypenameAdapter5 : Adapter<BettingOddsOutcomeFragment.Item> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BettingOddsOutcomeFragment.Item {
		var __typename: String? = null

		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// The fragment adapter reads the same object again from its start
		reader.rewind()
		val bodyParagraph = BodyParagraphFragmentAdapter.fromJson(reader, customScalarAdapters)

		return BettingOddsOutcomeFragment.Item(
			typename = __typename ?: missingField(reader, "__typename"),
			paragraphElementFragment = bodyParagraph
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BettingOddsOutcomeFragment.Item) {
		writer.name("__typename")
		StringAdapter.toJson(writer, customScalarAdapters, value.typename)
		// No beginObject is written here, so the fragment's fields land beside __typename in the
		// object the caller opened.
		BodyParagraphFragmentAdapter.toJson(writer, customScalarAdapters, value.paragraphElementFragment)
	}

	private val FIELD_NAMES = listOf("__typename")
}
