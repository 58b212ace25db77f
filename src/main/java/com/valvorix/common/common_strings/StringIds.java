package com.valvorix.common.common_strings;

/**
 * String resource IDs, ascending with gaps. stringIdLowA to stringIdLowB skips four values, and
 * stringIdLowM to stringIdLowN skips one. Offsets from one field cannot reach another.
 */
public abstract class StringIds {
    public static int stringIdLowA = 2131820550;
    public static int stringIdLowB = 2131820555;
    public static int stringIdLowC = 2131820556;
    public static int stringIdLowD = 2131820557;
    public static int stringIdLowE = 2131820558;
    public static int stringIdLowF = 2131820559;
    public static int stringIdLowG = 2131820560;
    public static int stringIdLowH = 2131820561;
    public static int stringIdLowI = 2131820562;
    public static int stringIdLowJ = 2131820563;
    public static int stringIdLowK = 2131820564;
    public static int stringIdLowL = 2131820565;
    public static int stringIdLowM = 2131820566;
    public static int stringIdLowN = 2131820568;
}
