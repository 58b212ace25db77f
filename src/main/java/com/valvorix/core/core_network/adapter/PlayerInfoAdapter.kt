/*
 * Decodes and encodes the PlayerInfo part of GetTagPersonHeaderDataByIdQuery: a person's names,
 * citizenship list, height and weight, birth and death values, role and amplua. fromJson collects
 * each key into a nullable local, then builds PlayerInfo and fails only for the three required
 * fields. toJson writes all nine keys in a fixed order. The order in RESPONSE_NAMES must match the
 * index branches in fromJson, because selectName returns a position in that list.
 */
package com.valvorix.core.core_network.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.GetTagPersonHeaderDataByIdQuery

object PlayerInfoAdapter : Adapter<GetTagPersonHeaderDataByIdQuery.PlayerInfo> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTagPersonHeaderDataByIdQuery.PlayerInfo {
        // Each local starts as null, so a key that never appears stays null. For the optional
        // fields that null is the stored value; for the required ones it triggers missingField.
        var firstName: GetTagPersonHeaderDataByIdQuery.FirstNameData? = null
        var lastName: GetTagPersonHeaderDataByIdQuery.LastNameData? = null
        var citizenship: List<GetTagPersonHeaderDataByIdQuery.NamePictureData>? = null
        var height: Int? = null
        var weight: Int? = null
        // The two dates are kept untyped, as whatever NullableAnyAdapter returns.
        var dateBirth: Any? = null
        var dateDeath: Any? = null
        var role: GetTagPersonHeaderDataByIdQuery.RoleData? = null
        var amplua: GetTagPersonHeaderDataByIdQuery.AmpluaData? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // firstName and lastName accept JSON null through nullable(), while role and
                // amplua below use obj() alone and so expect an object.
                0 -> firstName = DefaultValueWrapperAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> lastName = DefaultValueAdapter18.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> citizenship = NamePictureAdapter.obj().list().fromJson(reader, customScalarAdapters)
                3 -> height = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> weight = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> dateBirth = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                6 -> dateDeath = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                7 -> role = IdNameAdapter3.obj().fromJson(reader, customScalarAdapters)
                8 -> amplua = PersonIdNameAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: {"citizenship": [], "role": {...}} with no amplua key fails on amplua, whereas
        // a missing height just leaves height null.
        return GetTagPersonHeaderDataByIdQuery.PlayerInfo(
            firstName = firstName,
            lastName = lastName,
            citizenship = citizenship ?: missingField(reader, "citizenship"),
            height = height,
            weight = weight,
            dateBirth = dateBirth,
            dateDeath = dateDeath,
            role = role ?: missingField(reader, "role"),
            amplua = amplua ?: missingField(reader, "amplua")
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetTagPersonHeaderDataByIdQuery.PlayerInfo
    ) {
        // Null optional fields are still written, as JSON null, so the output carries every key.
        writer.name("firstName")
        DefaultValueWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.firstName)
        writer.name("lastName")
        DefaultValueAdapter18.obj().nullable().toJson(writer, customScalarAdapters, value.lastName)
        writer.name("citizenship")
        NamePictureAdapter.obj().list().toJson(writer, customScalarAdapters, value.citizenship)
        writer.name("height")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.height)
        writer.name("weight")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.weight)
        writer.name("dateBirth")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dateBirth)
        writer.name("dateDeath")
        NullableAnyAdapter.toJson(writer, customScalarAdapters, value.dateDeath)
        writer.name("role")
        IdNameAdapter3.obj().toJson(writer, customScalarAdapters, value.role)
        writer.name("amplua")
        PersonIdNameAdapter.obj().toJson(writer, customScalarAdapters, value.amplua)
    }

    /**
     * Positions 0 to 8 here are the branch numbers in fromJson; for example, "role" at 7 selects
     * IdNameAdapter3.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "firstName", "lastName", "citizenship", "height", "weight", "dateBirth", "dateDeath", "role", "amplua"
    )
}
