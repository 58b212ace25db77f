/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.valvorix.features.match.feature_match_broadcast.di;

public abstract class MatchBroadcastDi {}
