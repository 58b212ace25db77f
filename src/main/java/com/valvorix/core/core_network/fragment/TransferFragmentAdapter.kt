/*
 * Converts a PlayerInformationFragment.Club, one club entry with transfer details, between JSON
 * and Kotlin. Seven keys are involved: an optional nested team, two optional date strings, and
 * four required values (role, transferType, transferValue, transferCurrency). fromJson accepts the
 * keys in any order and checks the required ones only after the object ends. toJson writes all
 * seven keys in list order, with null wherever an optional value is absent.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.valvorix.core.core_network.type.TransferType
import com.valvorix.core.core_network.type.adapter.TransferTypeAdapter

public object TransferFragmentAdapter : Adapter<PlayerInformationFragment.Club> {
    /**
     * The index selectName returns for each name is the branch number below, so any insertion here
     * must shift the matching branches.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "team",
        "role",
        "startDate",
        "endDate",
        "transferType",
        "transferValue",
        "transferCurrency",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PlayerInformationFragment.Club {
      var team: PlayerInformationFragment.Team? = null
      var role: String? = null
      var startDate: String? = null
      var endDate: String? = null
      var transferType: TransferType? = null
      var transferValue: String? = null
      var transferCurrency: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // team is a nested object read through TagAdapter2. With nullable(), a JSON null gives a
          // null team instead of an error.
          0 -> team =
              TagAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> role = StringAdapter.fromJson(reader, customScalarAdapters)
          // startDate and endDate use NullableStringAdapter, so JSON null is kept as null. The
          // required strings below use StringAdapter instead.
          2 -> startDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> endDate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // transferType is decoded into the TransferType enum by TransferTypeAdapter and is
          // required below.
          4 -> transferType = TransferTypeAdapter.fromJson(reader, customScalarAdapters)
          // transferValue is kept as a String, exactly as it arrives in the JSON, with no numeric
          // conversion here.
          5 -> transferValue = StringAdapter.fromJson(reader, customScalarAdapters)
          6 -> transferCurrency = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing team, startDate or endDate stays null. A missing role, transferType,
      // transferValue or transferCurrency makes missingField throw, so a Club is never built
      // without them.
      return PlayerInformationFragment.Club(
        team = team,
        role = role ?: missingField(reader,"role"),
        startDate = startDate,
        endDate = endDate,
        transferType = transferType ?: missingField(reader,"transferType"),
        transferValue = transferValue ?: missingField(reader,"transferValue"),
        transferCurrency = transferCurrency ?: missingField(reader,"transferCurrency")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PlayerInformationFragment.Club
    ) {
      writer.name("team")
      TagAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.team)

      writer.name("role")
      StringAdapter.toJson(writer, customScalarAdapters, value.role)

      writer.name("startDate")
      // NullableStringAdapter writes JSON null for a null date, so both date keys are always
      // present.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.startDate)

      writer.name("endDate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endDate)

      writer.name("transferType")
      TransferTypeAdapter.toJson(writer, customScalarAdapters, value.transferType)

      writer.name("transferValue")
      StringAdapter.toJson(writer, customScalarAdapters, value.transferValue)

      writer.name("transferCurrency")
      StringAdapter.toJson(writer, customScalarAdapters, value.transferCurrency)
    }
}
