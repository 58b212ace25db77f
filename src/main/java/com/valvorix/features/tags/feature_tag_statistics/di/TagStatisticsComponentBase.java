/*
 * Empty abstract type with no members, so it adds no behavior to subclasses.
 */
package com.valvorix.features.tags.feature_tag_statistics.di;

public abstract class TagStatisticsComponentBase {

}
