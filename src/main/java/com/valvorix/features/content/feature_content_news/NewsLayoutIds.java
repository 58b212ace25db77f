/*
 * Layout resource IDs that the binding classes inflate; they are non-final static fields read at
 * each inflate call.
 */
package com.valvorix.features.content.feature_content_news;

public abstract class NewsLayoutIds {
    public static int detailsLayout = 2131558664;
    public static int footerLayout = 2131558662;
    public static int imagePairLayout = 2131558661;
    public static int textLayout = 2131558663;
}
