package com.valvorix.common.common_resources;

/**
 * Drawable resource IDs, non-final like the other ID holders. Each uppercase letter has three
 * fields: the base, a 0 suffix and a 1 suffix.
 */
public abstract class DrawableIds {
    /**
     * Within each suffix column the values ascend with the letter but skip numbers. For example,
     * drawableA to drawableB steps by 1, while drawableC to drawableD jumps from 2131231078 to
     * 2131231247. Always read a field by name rather than computing a neighbour.
     */
    public static int drawableA = 2131231068;
    public static int drawableA0 = 2131231359;
    public static int drawableA1 = 2131231441;
    public static int drawableB = 2131231069;
    public static int drawableB0 = 2131231361;
    public static int drawableB1 = 2131231442;
    public static int drawableC = 2131231078;
    public static int drawableC0 = 2131231364;
    public static int drawableC1 = 2131231443;
    public static int drawableD = 2131231247;
    public static int drawableD0 = 2131231365;
    public static int drawableD1 = 2131231446;
    public static int drawableE = 2131231248;
    public static int drawableE0 = 2131231366;
    public static int drawableE1 = 2131231448;
    public static int drawableF = 2131231280;
    public static int drawableF0 = 2131231367;
    public static int drawableF1 = 2131231449;
    public static int drawableG = 2131231282;
    public static int drawableG0 = 2131231368;
    public static int drawableG1 = 2131231452;
    public static int drawableH = 2131231285;
    public static int drawableH0 = 2131231370;
    public static int drawableH1 = 2131231453;
    public static int drawableI = 2131231286;
    public static int drawableI0 = 2131231371;
    public static int drawableI1 = 2131231454;
    public static int drawableJ = 2131231287;
    public static int drawableJ0 = 2131231372;
    public static int drawableJ1 = 2131231455;
    public static int drawableK = 2131231289;
    public static int drawableK0 = 2131231373;
    public static int drawableK1 = 2131231456;
    public static int drawableL = 2131231290;
    public static int drawableL0 = 2131231374;
    public static int drawableL1 = 2131231457;
    public static int drawableM = 2131231291;
    public static int drawableM0 = 2131231375;
    public static int drawableM1 = 2131231458;
    public static int drawableN = 2131231292;
    public static int drawableN0 = 2131231376;
    public static int drawableN1 = 2131231459;
    public static int drawableO = 2131231293;
    public static int drawableO0 = 2131231380;
    public static int drawableO1 = 2131231460;
    public static int drawableP = 2131231294;
    public static int drawableP0 = 2131231381;
    public static int drawableP1 = 2131231461;
    public static int drawableQ = 2131231295;
    public static int drawableQ0 = 2131231382;
    public static int drawableQ1 = 2131231462;
    public static int drawableR = 2131231296;
    public static int drawableR0 = 2131231387;
    public static int drawableR1 = 2131231463;
    public static int drawableS = 2131231297;
    public static int drawableS0 = 2131231388;
    public static int drawableS1 = 2131231464;
    public static int drawableT = 2131231298;
    public static int drawableT0 = 2131231389;
    public static int drawableT1 = 2131231465;
    public static int drawableU = 2131231299;
    public static int drawableU0 = 2131231390;
    public static int drawableU1 = 2131231467;
    public static int drawableV = 2131231300;
    public static int drawableV0 = 2131231391;
    public static int drawableV1 = 2131231468;
    public static int drawableW = 2131231301;
    public static int drawableW0 = 2131231392;
    public static int drawableW1 = 2131231469;
    public static int drawableX = 2131231302;
    public static int drawableX0 = 2131231393;
    public static int drawableX1 = 2131231470;
    public static int drawableY = 2131231303;
    public static int drawableY0 = 2131231395;
    public static int drawableY1 = 2131231471;
    public static int drawableZ = 2131231304;
    public static int drawableZ0 = 2131231396;
    public static int drawableZ1 = 2131231472;

    /**
     * Lowercase letters carry a base, 0 and 1 field. Only A through G also have a 2-suffixed
     * field.
     */
    public static int drawableLowA = 2131231002;
    public static int drawableLowA0 = 2131231305;
    public static int drawableLowA1 = 2131231397;
    /**
     * The 2 column ascends with gaps, and from drawableLowE2 onward it sits well above the other
     * columns.
     */
    public static int drawableLowA2 = 2131231473;
    public static int drawableLowB = 2131231016;
    public static int drawableLowB0 = 2131231306;
    public static int drawableLowB1 = 2131231403;
    public static int drawableLowB2 = 2131231474;
    public static int drawableLowC = 2131231018;
    public static int drawableLowC0 = 2131231307;
    public static int drawableLowC1 = 2131231404;
    public static int drawableLowC2 = 2131231475;
    public static int drawableLowD = 2131231019;
    public static int drawableLowD0 = 2131231308;
    public static int drawableLowD1 = 2131231405;
    public static int drawableLowD2 = 2131231480;
    public static int drawableLowE = 2131231020;
    public static int drawableLowE0 = 2131231311;
    public static int drawableLowE1 = 2131231414;
    public static int drawableLowE2 = 2131231726;
    public static int drawableLowF = 2131231021;
    public static int drawableLowF0 = 2131231318;
    public static int drawableLowF1 = 2131231415;
    public static int drawableLowF2 = 2131231730;
    public static int drawableLowG = 2131231022;
    public static int drawableLowG0 = 2131231323;
    public static int drawableLowG1 = 2131231416;
    public static int drawableLowG2 = 2131231734;
    /**
     * From H to Z there is no 2-suffixed field, so code looping over letters must stop the 2
     * column at G.
     */
    public static int drawableLowH = 2131231023;
    public static int drawableLowH0 = 2131231324;
    public static int drawableLowH1 = 2131231417;
    public static int drawableLowI = 2131231024;
    public static int drawableLowI0 = 2131231325;
    public static int drawableLowI1 = 2131231418;
    public static int drawableLowJ = 2131231025;
    public static int drawableLowJ0 = 2131231326;
    public static int drawableLowJ1 = 2131231419;
    public static int drawableLowK = 2131231030;
    public static int drawableLowK0 = 2131231329;
    public static int drawableLowK1 = 2131231420;
    public static int drawableLowL = 2131231033;
    public static int drawableLowL0 = 2131231330;
    public static int drawableLowL1 = 2131231422;
    public static int drawableLowM = 2131231041;
    public static int drawableLowM0 = 2131231331;
    public static int drawableLowM1 = 2131231423;
    public static int drawableLowN = 2131231044;
    public static int drawableLowN0 = 2131231337;
    public static int drawableLowN1 = 2131231424;
    public static int drawableLowO = 2131231046;
    public static int drawableLowO0 = 2131231338;
    public static int drawableLowO1 = 2131231425;
    public static int drawableLowP = 2131231047;
    public static int drawableLowP0 = 2131231340;
    public static int drawableLowP1 = 2131231427;
    public static int drawableLowQ = 2131231050;
    public static int drawableLowQ0 = 2131231344;
    public static int drawableLowQ1 = 2131231428;
    public static int drawableLowR = 2131231051;
    public static int drawableLowR0 = 2131231347;
    public static int drawableLowR1 = 2131231430;
    public static int drawableLowS = 2131231053;
    public static int drawableLowS0 = 2131231348;
    public static int drawableLowS1 = 2131231431;
    public static int drawableLowT = 2131231054;
    public static int drawableLowT0 = 2131231349;
    public static int drawableLowT1 = 2131231434;
    public static int drawableLowU = 2131231055;
    public static int drawableLowU0 = 2131231350;
    public static int drawableLowU1 = 2131231435;
    public static int drawableLowV = 2131231056;
    public static int drawableLowV0 = 2131231353;
    public static int drawableLowV1 = 2131231436;
    public static int drawableLowW = 2131231057;
    public static int drawableLowW0 = 2131231354;
    public static int drawableLowW1 = 2131231437;
    public static int drawableLowX = 2131231058;
    public static int drawableLowX0 = 2131231356;
    public static int drawableLowX1 = 2131231438;
    public static int drawableLowY = 2131231059;
    public static int drawableLowY0 = 2131231357;
    public static int drawableLowY1 = 2131231439;
    public static int drawableLowZ = 2131231065;
    public static int drawableLowZ0 = 2131231358;
    public static int drawableLowZ1 = 2131231440;
}
