/*
 * Empty abstract base type with no members or behavior of its own.
 */
package com.valvorix.features.tags.feature_tags_main.di;

public abstract class TagsMainComponentBase {
}
