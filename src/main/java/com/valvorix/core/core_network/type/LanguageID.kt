/*
 * Maps the language identifiers of the GraphQL schema to Kotlin constants, each keeping its exact
 * wire string in rawValue. fromRawValue turns a received string back into a constant and falls
 * back to UNKNOWN__ for any string not listed, so an unlisted value still decodes instead of
 * failing.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

enum class LanguageID(
  val rawValue: String,
) {
  SQ("SQ"),
  EN("EN"),
  AR("AR"),
  HY("HY"),
  BE("BE"),
  BN("BN"),
  BG("BG"),
  BS("BS"),
  CY("CY"),
  HU("HU"),
  VI("VI"),
  EL("EL"),
  KA("KA"),
  DA("DA"),
  HE("HE"),
  ID("ID"),
  GA("GA"),
  IS("IS"),
  ES("ES"),
  IT("IT"),
  KK("KK"),
  CA("CA"),
  KY("KY"),
  ZH("ZH"),
  KO("KO"),
  LO("LO"),
  LV("LV"),
  LT("LT"),
  LB("LB"),
  MK("MK"),
  MS("MS"),
  MO("MO"),
  MN("MN"),
  DE("DE"),
  NE("NE"),
  NL("NL"),
  NO("NO"),
  FA("FA"),
  PL("PL"),
  PT("PT"),
  RO("RO"),
  RU("RU"),
  SR("SR"),
  SL("SL"),
  SW("SW"),
  TG("TG"),
  TH("TH"),
  TR("TR"),
  UZ("UZ"),
  UK("UK"),
  FL("FL"),
  FI("FI"),
  FR("FR"),
  HI("HI"),
  HR("HR"),
  CS("CS"),
  SV("SV"),
  ET("ET"),
  JA("JA"),
  AZ("AZ"),
  UR("UR"),
  SI("SI"),
  TA("TA"),
  SK("SK"),
  TE("TE"),
  /**
   * UNKNOWN__ exists only on the client side as a fallback; the enumType list below leaves it out.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    private val enumType: EnumType = EnumType(
        "LanguageID",
        listOf("SQ","EN","AR","HY","BE","BN","BG","BS","CY","HU","VI","EL","KA","DA","HE","ID","GA","IS","ES","IT","KK","CA","KY","ZH","KO","LO","LV","LT","LB","MK","MS","MO","MN","DE","NE","NL","NO","FA","PL","PT","RO","RU","SR","SL","SW","TG","TH","TR","UZ","UK","FL","FI","FR","HI","HR","CS","SV","ET","JA","AZ","UR","SI","TA","SK","TE")
    )

    /**
     * Runs a linear, case-sensitive scan over all entries: "EN" gives EN, while "en" or "english"
     * gives UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): LanguageID = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
