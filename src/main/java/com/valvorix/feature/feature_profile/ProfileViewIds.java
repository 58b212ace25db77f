/*
 * Holds the profile module's view ids as static fields copied from R.id, so other code can refer
 * to the ids through this class.
 */
package com.valvorix.feature.feature_profile;

/**
 * View ids that the profile bindings look up by name; their layouts declare the same names.
 */
public abstract class ProfileViewIds {
    /**
     * These are plain static fields, not final. Each value is read from R.id when this class loads
     * rather than being inlined into callers at compile time, and every field needs a matching
     * R.id entry or the module does not compile.
     */
    public static int actionButton = R.id.actionButton;
    public static int delegatesInclude = R.id.delegatesInclude;
    public static int dividerView = R.id.dividerView;
    public static int eighthRow = R.id.eighthRow;
    public static int eighthText = R.id.eighthText;
    public static int eleventhText = R.id.eleventhText;
    public static int fifteenthText = R.id.fifteenthText;
    public static int fifthRow = R.id.fifthRow;
    public static int fifthText = R.id.fifthText;
    public static int firstDivider = R.id.firstDivider;
    public static int firstIcon = R.id.firstIcon;
    public static int firstImage = R.id.firstImage;
    /**
     * Rows are numbered first to eighth, texts first to fifteenth, switches first to fourth, and
     * dividers first to fourth besides dividerView; images are first and second. The fields follow
     * alphabetical order, not that numbering.
     */
    public static int firstRow = R.id.firstRow;
    public static int firstSwitch = R.id.firstSwitch;
    public static int firstText = R.id.firstText;
    public static int fourteenthText = R.id.fourteenthText;
    public static int fourthDivider = R.id.fourthDivider;
    public static int fourthRow = R.id.fourthRow;
    public static int fourthSwitch = R.id.fourthSwitch;
    public static int fourthText = R.id.fourthText;
    public static int headerInclude = R.id.headerInclude;
    public static int headerView = R.id.headerView;
    public static int listView = R.id.listView;
    public static int loadingBar = R.id.loadingBar;
    public static int menuInclude = R.id.menuInclude;
    public static int ninthText = R.id.ninthText;
    public static int progressContainer = R.id.progressContainer;
    public static int recyclerView = R.id.recyclerView;
    public static int refreshLayout = R.id.refreshLayout;
    public static int scrollView = R.id.scrollView;
    public static int secondDivider = R.id.secondDivider;
    public static int secondImage = R.id.secondImage;
    public static int secondRow = R.id.secondRow;
    public static int secondSwitch = R.id.secondSwitch;
    public static int secondText = R.id.secondText;
    public static int seventhRow = R.id.seventhRow;
    public static int seventhText = R.id.seventhText;
    public static int sixthRow = R.id.sixthRow;
    public static int sixthText = R.id.sixthText;
    public static int tenthText = R.id.tenthText;
    public static int thirdDivider = R.id.thirdDivider;
    public static int thirdRow = R.id.thirdRow;
    public static int thirdSwitch = R.id.thirdSwitch;
    public static int thirdText = R.id.thirdText;
    public static int thirteenthText = R.id.thirteenthText;
    public static int titleText = R.id.titleText;
    public static int toolbarInclude = R.id.toolbarInclude;
    public static int twelfthText = R.id.twelfthText;
    public static int webView = R.id.webView;
}
