package com.valvorix.common.common_utils.common_app.build_info;

import android.os.Build;

public final class BuildInfo {

    public static final BuildInfo INSTANCE = new BuildInfo();

    /**
     * Read once at class load. Both checks are inclusive: on 33, isAtLeast(33) and isAtMost(33)
     * are both true.
     */
    private static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }

    public final int getSdkInt() {
        return sdkInt;
    }

    public final boolean isAtLeast(int apiLevel) {
        return sdkInt >= apiLevel;
    }

    public final boolean isAtMost(int apiLevel) {
        return sdkInt <= apiLevel;
    }
}
