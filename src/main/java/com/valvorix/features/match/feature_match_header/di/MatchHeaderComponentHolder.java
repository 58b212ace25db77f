/*
 * Declares an abstract class with no members and no behavior.
 */
package com.valvorix.features.match.feature_match_header.di;

public abstract class MatchHeaderComponentHolder {
}
