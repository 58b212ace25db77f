/*
 * Holds color resource ids as public static int fields, read as ColorIds.name. The first two
 * groups are fixed integer literals, and the last group copies each value from R.color when
 * ColorIds is first initialized. No field is final, so none is a compile-time constant. Every read
 * fetches the current value at run time, and any code can reassign a field, which changes it for
 * all readers in the process.
 */
package com.valvorix.common.common_resources;

/**
 * Declared abstract with no constructor, so it cannot be instantiated directly and serves only as
 * a holder of static fields.
 */
public abstract class ColorIds {
    /**
     * These literals are used exactly as written. Nothing in this class derives them or checks
     * them against the build's resources, and editing one changes the id that every reader
     * receives.
     */
    public static int colorA = 2131099884;
    public static int colorB = 2131099886;
    public static int colorC = 2131099887;
    public static int colorD = 2131099888;
    public static int colorE = 2131099889;
    public static int colorF = 2131099917;
    public static int colorG = 2131099919;
    public static int colorH = 2131099920;
    public static int colorI = 2131099921;
    public static int colorJ = 2131099923;
    public static int colorK = 2131099924;
    public static int colorL = 2131099925;
    public static int colorM = 2131099926;
    public static int colorN = 2131099927;
    public static int colorO = 2131099928;
    public static int colorP = 2131099929;
    public static int colorQ = 2131099930;
    public static int colorR = 2131099935;
    public static int colorS = 2131099937;
    public static int colorT = 2131099939;
    public static int colorU = 2131099972;
    public static int colorV = 2131099973;
    public static int colorW = 2131099974;
    public static int colorX = 2131099980;
    public static int colorY = 2131100420;
    public static int colorZ = 2131100421;

    /**
     * From A to V each letter comes as a pair: a plain name and the same name ending in 0. From W
     * to Z only the plain name exists, so a reference to colorLowW0 through colorLowZ0 does not
     * compile.
     */
    public static int colorLowA = 2131099717;
    /**
     * Each field ending in 0 is a separate value, not derived from its partner, so changing
     * colorLowA leaves colorLowA0 as it was.
     */
    public static int colorLowA0 = 2131100422;
    public static int colorLowB = 2131099718;
    public static int colorLowB0 = 2131100423;
    public static int colorLowC = 2131099719;
    public static int colorLowC0 = 2131100425;
    public static int colorLowD = 2131099722;
    public static int colorLowD0 = 2131100718;
    public static int colorLowE = 2131099751;
    public static int colorLowE0 = 2131100721;
    public static int colorLowF = 2131099752;
    public static int colorLowF0 = 2131100728;
    public static int colorLowG = 2131099755;
    public static int colorLowG0 = 2131100730;
    public static int colorLowH = 2131099757;
    public static int colorLowH0 = 2131100731;
    public static int colorLowI = 2131099760;
    public static int colorLowI0 = 2131100733;
    public static int colorLowJ = 2131099785;
    public static int colorLowJ0 = 2131100736;
    public static int colorLowK = 2131099797;
    public static int colorLowK0 = 2131100741;
    public static int colorLowL = 2131099843;
    public static int colorLowL0 = 2131100742;
    public static int colorLowM = 2131099844;
    public static int colorLowM0 = 2131100744;
    public static int colorLowN = 2131099847;
    public static int colorLowN0 = 2131100745;
    public static int colorLowO = 2131099848;
    public static int colorLowO0 = 2131100746;
    public static int colorLowP = 2131099857;
    public static int colorLowP0 = 2131100770;
    public static int colorLowQ = 2131099874;
    public static int colorLowQ0 = 2131100771;
    public static int colorLowR = 2131099875;
    public static int colorLowR0 = 2131100772;
    public static int colorLowS = 2131099876;
    public static int colorLowS0 = 2131100773;
    public static int colorLowT = 2131099877;
    public static int colorLowT0 = 2131100774;
    public static int colorLowU = 2131099878;
    public static int colorLowU0 = 2131100777;
    public static int colorLowV = 2131099879;
    public static int colorLowV0 = 2131100784;
    public static int colorLowW = 2131099880;
    public static int colorLowX = 2131099881;
    public static int colorLowY = 2131099882;
    public static int colorLowZ = 2131099883;

    // Names the code reads that have no literal above: the generated R values of res/values.
    public static int accent = R.color.accent;
    /**
     * Each field in this group takes its value from the R.color entry of the same name. The values
     * are read once during class initialization, in the order written, and the fields are
     * independent copies of those ints, so reassigning one does not touch R.color.
     */
    public static int accentColor = R.color.accentColor;
    public static int background = R.color.background;
    /**
     * Background and background are two fields because Java names are case-sensitive. Each copies
     * its own R.color entry, so a caller must use the exact spelling.
     */
    public static int Background = R.color.Background;
    public static int backgroundTintEnabled = R.color.backgroundTintEnabled;
    public static int captureBackground = R.color.captureBackground;
    public static int card_background = R.color.card_background;
    /**
     * card_background and cardBackground are likewise distinct fields, each read from its own
     * R.color entry, and the same holds for screen_background and screenBackground further down.
     */
    public static int cardBackground = R.color.cardBackground;
    /**
     * ContentAccent and ContentAccentPrimary are separate entries, and neither is computed from
     * accent or accentColor.
     */
    public static int ContentAccent = R.color.ContentAccent;
    public static int ContentAccentPrimary = R.color.ContentAccentPrimary;
    public static int contextMenuAnchorTint = R.color.contextMenuAnchorTint;
    public static int defaultBackground = R.color.defaultBackground;
    public static int descriptionColor = R.color.descriptionColor;
    public static int errorColor = R.color.errorColor;
    public static int fieldPlayerStatBackground = R.color.fieldPlayerStatBackground;
    public static int finishedPenaltyBackground = R.color.finishedPenaltyBackground;
    public static int finishedScoreBackground = R.color.finishedScoreBackground;
    public static int footerTitleText = R.color.footerTitleText;
    public static int full = R.color.full;
    public static int futureScoreBackground = R.color.futureScoreBackground;
    public static int iconTint = R.color.iconTint;
    public static int indicatorTextColor = R.color.indicatorTextColor;
    /**
     * The legend_color_ group keeps the underscore spelling of its R.color names, because each
     * initializer must name its R entry exactly or it will not compile.
     */
    public static int legend_color_champions_league = R.color.legend_color_champions_league;
    public static int legend_color_champions_league_qualification = R.color.legend_color_champions_league_qualification;
    public static int legend_color_conference_league = R.color.legend_color_conference_league;
    public static int legend_color_conference_league_play_offs = R.color.legend_color_conference_league_play_offs;
    public static int legend_color_europa_league = R.color.legend_color_europa_league;
    public static int legend_color_europa_league_qualification = R.color.legend_color_europa_league_qualification;
    public static int legend_color_relegation = R.color.legend_color_relegation;
    public static int legend_color_relegation_play_off = R.color.legend_color_relegation_play_off;
    public static int liveScoreBackground = R.color.liveScoreBackground;
    public static int liveStatusText = R.color.liveStatusText;
    public static int matchesColumnBackground = R.color.matchesColumnBackground;
    public static int mostReadHeaderColor = R.color.mostReadHeaderColor;
    public static int onAccent = R.color.onAccent;
    public static int positionBackground = R.color.positionBackground;
    public static int positionText = R.color.positionText;
    public static int primaryText = R.color.primaryText;
    /**
     * PROGRESS_COLOR is written in upper case like a constant, but like every field here it is
     * neither final nor a compile-time constant.
     */
    public static int PROGRESS_COLOR = R.color.PROGRESS_COLOR;
    public static int refreshIndicator = R.color.refreshIndicator;
    public static int replyNameColor = R.color.replyNameColor;
    public static int rowBackground = R.color.rowBackground;
    public static int rowBackgroundHighlighted = R.color.rowBackgroundHighlighted;
    public static int score_divider = R.color.score_divider;
    public static int screen_background = R.color.screen_background;
    public static int screenBackground = R.color.screenBackground;
    public static int secondaryText = R.color.secondaryText;
    public static int selectedBackground = R.color.selectedBackground;
    public static int selectedPositionBackground = R.color.selectedPositionBackground;
    public static int selectedTab = R.color.selectedTab;
    public static int snackbarAction = R.color.snackbarAction;
    public static int statColumnBackground = R.color.statColumnBackground;
    public static int statHeader = R.color.statHeader;
    public static int statHeaderText = R.color.statHeaderText;
    public static int status_bar = R.color.status_bar;
    public static int statusText = R.color.statusText;
    public static int statValue = R.color.statValue;
    public static int statValueText = R.color.statValueText;
    public static int suffixColor = R.color.suffixColor;
    public static int swipeRefreshColor = R.color.swipeRefreshColor;
    public static int tagTextDisabled = R.color.tagTextDisabled;
    public static int tagTextEnabled = R.color.tagTextEnabled;
    public static int textDisabled = R.color.textDisabled;
    public static int textEnabled = R.color.textEnabled;
    public static int textOnAccent = R.color.textOnAccent;
    public static int textPrimary = R.color.textPrimary;
    public static int textSecondary = R.color.textSecondary;
    public static int unselectedTab = R.color.unselectedTab;
    public static int voteDefaultColor = R.color.voteDefaultColor;
    /**
     * This is the last field. The class offers no lookup by name, so any further R.color entry the
     * code needs gets its own line here, with the same name on both sides as every line in this
     * group has.
     */
    public static int voteSelectedColor = R.color.voteSelectedColor;
}
