/*
 * Declares an empty abstract class with no members or behaviour of its own.
 */
package com.valvorix.features.matches.feature_match_center.di;

public abstract class MatchCenterBaseModule {
}
