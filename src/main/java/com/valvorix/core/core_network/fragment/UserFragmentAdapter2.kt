/*
 * Converts a match widget Player between JSON and its data class: an id, an avatar object, three
 * name strings and an optional tag object. fromJson collects each field as selectName reports it,
 * then checks the five required ones. toJson writes all six keys in the same order as FIELD_NAMES.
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

object UserFragmentAdapter2 : Adapter<MatchWidgetTeamDetailFragment.Player> {

	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MatchWidgetTeamDetailFragment.Player {
		var id: String? = null
		var avatar: MatchWidgetTeamDetailFragment.Avatar? = null
		var firstName: String? = null
		var lastName: String? = null
		var name: String? = null
		var tag: MatchWidgetTeamDetailFragment.Tag? = null

		while (true) {
			// Each branch number is the position of a key in FIELD_NAMES; for example, "name" is
			// index 4. Reordering that list means renumbering these branches.
			when (reader.selectName(FIELD_NAMES)) {
				0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
				1 -> avatar = MainNameAdapter.obj().fromJson(reader, customScalarAdapters)
				2 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
				3 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
				4 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
				// Only tag goes through nullable(), so a JSON null is accepted and stored as null.
				// Its object is buffered with obj(true), while avatar's is not.
				5 -> tag = IdentifiedFragmentAdapter2.obj(true).nullable().fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// tag is the one field with no missingField check: an absent key leaves it null, whereas
		// any other absent key fails the parse.
		return MatchWidgetTeamDetailFragment.Player(
			id = id ?: missingField(reader, "id"),
			avatar = avatar ?: missingField(reader, "avatar"),
			firstName = firstName ?: missingField(reader, "firstName"),
			lastName = lastName ?: missingField(reader, "lastName"),
			name = name ?: missingField(reader, "name"),
			tag = tag
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MatchWidgetTeamDetailFragment.Player) {
		writer.name("id")
		StringAdapter.toJson(writer, customScalarAdapters, value.id)
		writer.name("avatar")
		MainNameAdapter.obj().toJson(writer, customScalarAdapters, value.avatar)
		writer.name("firstName")
		StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
		writer.name("lastName")
		StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
		writer.name("name")
		StringAdapter.toJson(writer, customScalarAdapters, value.name)
		writer.name("tag")
		IdentifiedFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.tag)
	}

	private val FIELD_NAMES = listOf("id", "avatar", "firstName", "lastName", "name", "tag")
}
