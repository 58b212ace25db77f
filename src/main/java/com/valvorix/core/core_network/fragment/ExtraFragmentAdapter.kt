/*
 * Reads and writes a Tag whose only field, extra, is a nested object handled by
 * TagPersonExtraAdapter. Unlike a nullable field, a Tag without extra is rejected.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object ExtraFragmentAdapter : Adapter<PlayerMatchStatInfoNameFragment.Tag> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMatchStatInfoNameFragment.Tag {
		var extra: PlayerMatchStatInfoNameFragment.Extra? = null

		while (true) {
			when (reader.selectName(FIELD_NAMES)) {
				// obj(true) buffers the nested object so its adapter can rewind over it. toJson
				// uses the same wrapping, so both directions treat extra as an object.
				0 -> extra = TagPersonExtraAdapter.obj(true).fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		return PlayerMatchStatInfoNameFragment.Tag(
			extra = extra ?: missingField(reader, "extra")
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMatchStatInfoNameFragment.Tag) {
		writer.name("extra")
		TagPersonExtraAdapter.obj(true).toJson(writer, customScalarAdapters, value.extra)
	}

	private val FIELD_NAMES = listOf("extra")
}
