/*
 * Abstract class with no members; it cannot be instantiated and declares nothing for subclasses.
 */
package com.valvorix.features.tags.feature_tag_matches.di;

public abstract class TagMatchesComponentHolder {
}
