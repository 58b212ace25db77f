/*
 * Mirrors the GraphQL SportID enum, one constant per sport identifier with its exact wire string.
 * The companion's descriptor lists the schema values, and fromRawValue resolves a string by
 * scanning all constants, falling back to UNKNOWN__ when none matches.
 */
package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.EnumType

@Suppress("EnumEntryName", "SpellCheckingInspection")
enum class SportID(val rawValue: String) {
  FOOTBALL("FOOTBALL"),
  HOCKEY("HOCKEY"),
  BASKETBALL("BASKETBALL"),
  TENNIS("TENNIS"),
  AUTOMOTO("AUTOMOTO"),
  ICESKATING("ICESKATING"),
  BIATHLON("BIATHLON"),
  BOXING("BOXING"),
  MMA("MMA"),
  VOLLEYBALL("VOLLEYBALL"),
  ATHLETICS("ATHLETICS"),
  CYCLERACING("CYCLERACING"),
  AQUATICS("AQUATICS"),
  CHESS("CHESS"),
  SOCCER("SOCCER"),
  HANDBALL("HANDBALL"),
  GYMNASTICS("GYMNASTICS"),
  FIGURESKATING("FIGURESKATING"),
  SKIING("SKIING"),
  OTHERS("OTHERS"),
  HEAVYATHLETICS("HEAVYATHLETICS"),
  CURLING("CURLING"),
  BANDY("BANDY"),
  SKATING("SKATING"),
  MARTIALARTS("MARTIALARTS"),
  BADMINTON("BADMINTON"),
  BILLIARDS("BILLIARDS"),
  WRESTLING("WRESTLING"),
  GOLF("GOLF"),
  ROWING("ROWING"),
  EQUESTRIAN("EQUESTRIAN"),
  PINGPONG("PINGPONG"),
  SAILING("SAILING"),
  RUGBY("RUGBY"),
  BOBSLEIGH("BOBSLEIGH"),
  SHOOTING("SHOOTING"),
  FENCING("FENCING"),
  EXTREME("EXTREME"),
  AMFOOTBALL("AMFOOTBALL"),
  POKER("POKER"),
  BET("BET"),
  BASEBALL("BASEBALL"),
  CYBERSPORT("CYBERSPORT"),
  PENTATHLON("PENTATHLON"),
  TRIATHLON("TRIATHLON"),
  FIELDHOCKEY("FIELDHOCKEY"),
  BEACHFOOTBALL("BEACHFOOTBALL"),
  EXOTIC("EXOTIC"),
  SNOOKER("SNOOKER"),
  CASINO("CASINO"),
  /**
   * UNKNOWN is a schema value and appears in the descriptor list, so a received "UNKNOWN" maps
   * here and not to the fallback.
   */
  UNKNOWN("UNKNOWN"),
  /**
   * UNKNOWN__ is absent from the descriptor list; it is reached only through the fallback in
   * fromRawValue or an exact "UNKNOWN__" match.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Order follows the constant declarations, with only UNKNOWN__ left out.
     */
    val type: EnumType = EnumType("SportID", listOf("FOOTBALL", "HOCKEY", "BASKETBALL", "TENNIS", "AUTOMOTO",
        "ICESKATING", "BIATHLON", "BOXING", "MMA", "VOLLEYBALL", "ATHLETICS", "CYCLERACING",
        "AQUATICS", "CHESS", "SOCCER", "HANDBALL", "GYMNASTICS", "FIGURESKATING", "SKIING",
        "OTHERS", "HEAVYATHLETICS", "CURLING", "BANDY", "SKATING", "MARTIALARTS", "BADMINTON",
        "BILLIARDS", "WRESTLING", "GOLF", "ROWING", "EQUESTRIAN", "PINGPONG", "SAILING", "RUGBY",
        "BOBSLEIGH", "SHOOTING", "FENCING", "EXTREME", "AMFOOTBALL", "POKER", "BET", "BASEBALL",
        "CYBERSPORT", "PENTATHLON", "TRIATHLON", "FIELDHOCKEY", "BEACHFOOTBALL", "EXOTIC",
        "SNOOKER", "CASINO", "UNKNOWN"))
    /**
     * Linear scan over a fresh values() array on each call; a lowercase "football" misses every
     * constant and returns UNKNOWN__.
     */
    fun fromRawValue(rawValue: String): SportID = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
