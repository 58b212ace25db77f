/*
 * Declares an abstract class with no members, fields or behaviour.
 */
package com.valvorix.features.tags.feature_tag_cost.di;

public abstract class PostsScreenState {
}
