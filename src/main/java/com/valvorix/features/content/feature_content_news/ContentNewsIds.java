/*
 * Resource IDs of the child views that the news bindings look up; the fields are static but not
 * final, so each lookup reads the current value.
 */
package com.valvorix.features.content.feature_content_news;

public abstract class ContentNewsIds {
    public static int bodyId = 2131363421;
    public static int headerContainerId = 2131362433;
    public static int imageContainerId = 2131362161;
    public static int leftImageId = 2131362504;
    public static int rightImageId = 2131362510;
    public static int subtitleId = 2131363299;
    public static int titleId = 2131363275;
}
