/*
 * Static int holders named for the empty, error and placeholder icons. They are not final, so they
 * can be reassigned at runtime.
 */
package com.valvorix.features.content.feature_content_core;

public abstract class FeatureContentDrawables {
    public static int emptyIcon = 2131231476;
    public static int errorIcon = 2131231475;
    public static int placeholderIcon = 2131231438;
}
