/*
 * Non-final static holder for one layout resource id, so any code can reassign it.
 */
package com.valvorix.features.matches.feature_match_center;

public abstract class MatchCenterLayoutIds {
    public static int fragmentMatchCenterLayoutId = 2131558522;
}
