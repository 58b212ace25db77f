/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.valvorix.features.match.feature_match_main.di;

public abstract class MatchMainDiBase {
}
