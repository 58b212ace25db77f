/*
 * Empty abstract class that declares no members or behaviour.
 */
package com.valvorix.features.match.feature_match_home.di;

public abstract class MatchHomeComponentBase {
}
