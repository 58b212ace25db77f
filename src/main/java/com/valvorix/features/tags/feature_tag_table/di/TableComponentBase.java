/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.valvorix.features.tags.feature_tag_table.di;

public abstract class TableComponentBase {
}
