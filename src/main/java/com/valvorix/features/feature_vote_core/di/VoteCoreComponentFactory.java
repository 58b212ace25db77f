/*
 * An abstract class with no members and no behaviour of its own.
 */
package com.valvorix.features.feature_vote_core.di;

public abstract class VoteCoreComponentFactory {
}
