package com.valvorix.common.common_strings;

/**
 * Holds named integer ids as public static fields with no methods. The fields are not final, so
 * they are not compile-time constants. The compiler reads each value from this class at run time
 * rather than copying it into callers, and none of them can be used as a switch case label. Any
 * code can also reassign a field at run time, so a reader always gets whatever was last stored
 * there, not necessarily the value written here. The class is abstract, so it cannot be created
 * with new; the fields are reached through the class name.
 */
public abstract class StringResourceIds {
    /**
     * Read in the order the blocks are interleaved, every value in the file rises strictly, so no
     * two fields share a value. The order runs stringIdLowA to stringIdLowZ, then stringIdA to
     * stringIdZ, then lowercase column 0, then uppercase column 0, then lowercase column 1, and so
     * on up to column d. A new or changed value that breaks this order would collide with, or fall
     * inside, the run of another block.
     */
    public static int stringIdLowA = 2131951617;
    public static int stringIdLowB = 2131951646;
    public static int stringIdLowC = 2131951647;
    public static int stringIdLowD = 2131951648;
    public static int stringIdLowE = 2131951649;
    public static int stringIdLowF = 2131951650;
    public static int stringIdLowG = 2131951651;
    public static int stringIdLowH = 2131951653;
    public static int stringIdLowI = 2131951656;
    public static int stringIdLowJ = 2131951657;
    public static int stringIdLowK = 2131951658;
    public static int stringIdLowL = 2131951659;
    public static int stringIdLowM = 2131951665;
    public static int stringIdLowN = 2131951666;
    public static int stringIdLowO = 2131951668;
    public static int stringIdLowP = 2131951669;
    public static int stringIdLowQ = 2131951670;
    public static int stringIdLowR = 2131951671;
    public static int stringIdLowS = 2131951672;
    public static int stringIdLowT = 2131951673;
    public static int stringIdLowU = 2131951674;
    public static int stringIdLowV = 2131951675;
    public static int stringIdLowW = 2131951676;
    /**
     * The steps between neighbours vary: stringIdLowW is 2131951676 but stringIdLowX is
     * 2131951731, a gap of 55. Large jumps like this are numbers that belong to no field in this
     * class.
     */
    public static int stringIdLowX = 2131951731;
    public static int stringIdLowY = 2131951732;
    public static int stringIdLowZ = 2131951733;

    /**
     * This block starts exactly one past the end of the lowercase block: stringIdLowZ is
     * 2131951733 and stringIdA is 2131951734. The two single-letter blocks therefore touch without
     * overlapping.
     */
    public static int stringIdA = 2131951734;
    public static int stringIdB = 2131951736;
    public static int stringIdC = 2131951739;
    public static int stringIdD = 2131951740;
    public static int stringIdE = 2131951741;
    public static int stringIdF = 2131951742;
    public static int stringIdG = 2131951744;
    public static int stringIdH = 2131951745;
    public static int stringIdI = 2131951746;
    public static int stringIdJ = 2131951747;
    public static int stringIdK = 2131951748;
    public static int stringIdL = 2131951749;
    public static int stringIdM = 2131951754;
    public static int stringIdN = 2131951755;
    public static int stringIdO = 2131951757;
    public static int stringIdP = 2131951758;
    public static int stringIdQ = 2131951773;
    public static int stringIdR = 2131951774;
    public static int stringIdS = 2131951775;
    public static int stringIdT = 2131951776;
    public static int stringIdU = 2131951777;
    public static int stringIdV = 2131951778;
    public static int stringIdW = 2131951779;
    public static int stringIdX = 2131951782;
    public static int stringIdY = 2131951783;
    public static int stringIdZ = 2131951784;

    /**
     * The grids are named by letter, then column. The column runs through 0 to 9 and then a to d.
     * Going down a column (A0, B0, ..., Z0) the values rise. Going along a row (A0, A1, ..., Ad)
     * the values rise too, because each column sits in a higher range than the one before it.
     */
    public static int stringIdA0 = 2131951823;
    public static int stringIdA1 = 2131951932;
    public static int stringIdA2 = 2131952063;
    public static int stringIdA3 = 2131952146;
    public static int stringIdA4 = 2131952280;
    public static int stringIdA5 = 2131952391;
    public static int stringIdA6 = 2131952611;
    public static int stringIdA7 = 2131952758;
    public static int stringIdA8 = 2131952815;
    public static int stringIdA9 = 2131952893;
    public static int stringIdAa = 2131952982;
    public static int stringIdAb = 2131953079;
    public static int stringIdAc = 2131953149;
    public static int stringIdAd = 2131953236;

    public static int stringIdB0 = 2131951824;
    public static int stringIdB1 = 2131951934;
    public static int stringIdB2 = 2131952064;
    public static int stringIdB3 = 2131952147;
    public static int stringIdB4 = 2131952286;
    public static int stringIdB5 = 2131952393;
    public static int stringIdB6 = 2131952612;
    public static int stringIdB7 = 2131952759;
    public static int stringIdB8 = 2131952816;
    public static int stringIdB9 = 2131952894;
    public static int stringIdBa = 2131952985;
    public static int stringIdBb = 2131953081;
    public static int stringIdBc = 2131953150;
    public static int stringIdBd = 2131953237;

    public static int stringIdC0 = 2131951825;
    public static int stringIdC1 = 2131951959;
    public static int stringIdC2 = 2131952065;
    public static int stringIdC3 = 2131952148;
    public static int stringIdC4 = 2131952287;
    public static int stringIdC5 = 2131952394;
    public static int stringIdC6 = 2131952613;
    public static int stringIdC7 = 2131952760;
    public static int stringIdC8 = 2131952817;
    public static int stringIdC9 = 2131952895;
    public static int stringIdCa = 2131952986;
    public static int stringIdCb = 2131953082;
    public static int stringIdCc = 2131953151;
    public static int stringIdCd = 2131953238;

    public static int stringIdD0 = 2131951826;
    public static int stringIdD1 = 2131951960;
    public static int stringIdD2 = 2131952068;
    public static int stringIdD3 = 2131952149;
    public static int stringIdD4 = 2131952288;
    public static int stringIdD5 = 2131952395;
    public static int stringIdD6 = 2131952615;
    public static int stringIdD7 = 2131952761;
    public static int stringIdD8 = 2131952818;
    public static int stringIdD9 = 2131952896;
    public static int stringIdDa = 2131952987;
    public static int stringIdDb = 2131953086;
    public static int stringIdDc = 2131953154;
    public static int stringIdDd = 2131953239;

    public static int stringIdE0 = 2131951827;
    public static int stringIdE1 = 2131951961;
    public static int stringIdE2 = 2131952069;
    public static int stringIdE3 = 2131952151;
    public static int stringIdE4 = 2131952289;
    public static int stringIdE5 = 2131952401;
    public static int stringIdE6 = 2131952618;
    public static int stringIdE7 = 2131952762;
    public static int stringIdE8 = 2131952819;
    public static int stringIdE9 = 2131952902;
    public static int stringIdEa = 2131952988;
    public static int stringIdEb = 2131953087;
    public static int stringIdEc = 2131953155;
    public static int stringIdEd = 2131953240;

    public static int stringIdF0 = 2131951828;
    public static int stringIdF1 = 2131951962;
    public static int stringIdF2 = 2131952072;
    public static int stringIdF3 = 2131952152;
    public static int stringIdF4 = 2131952291;
    public static int stringIdF5 = 2131952402;
    public static int stringIdF6 = 2131952619;
    public static int stringIdF7 = 2131952763;
    public static int stringIdF8 = 2131952820;
    public static int stringIdF9 = 2131952903;
    public static int stringIdFa = 2131952989;
    public static int stringIdFb = 2131953088;
    public static int stringIdFc = 2131953157;
    public static int stringIdFd = 2131953241;

    public static int stringIdG0 = 2131951830;
    public static int stringIdG1 = 2131951967;
    public static int stringIdG2 = 2131952073;
    public static int stringIdG3 = 2131952212;
    public static int stringIdG4 = 2131952298;
    public static int stringIdG5 = 2131952403;
    public static int stringIdG6 = 2131952620;
    public static int stringIdG7 = 2131952764;
    public static int stringIdG8 = 2131952821;
    public static int stringIdG9 = 2131952904;
    public static int stringIdGa = 2131952995;
    public static int stringIdGb = 2131953089;
    public static int stringIdGc = 2131953158;
    public static int stringIdGd = 2131953242;

    public static int stringIdH0 = 2131951831;
    public static int stringIdH1 = 2131951969;
    public static int stringIdH2 = 2131952076;
    public static int stringIdH3 = 2131952213;
    public static int stringIdH4 = 2131952299;
    public static int stringIdH5 = 2131952404;
    public static int stringIdH6 = 2131952621;
    public static int stringIdH7 = 2131952765;
    public static int stringIdH8 = 2131952823;
    public static int stringIdH9 = 2131952905;
    public static int stringIdHa = 2131952996;
    public static int stringIdHb = 2131953090;
    public static int stringIdHc = 2131953160;
    public static int stringIdHd = 2131953244;

    public static int stringIdI0 = 2131951833;
    public static int stringIdI1 = 2131951970;
    public static int stringIdI2 = 2131952077;
    public static int stringIdI3 = 2131952214;
    public static int stringIdI4 = 2131952300;
    public static int stringIdI5 = 2131952484;
    public static int stringIdI6 = 2131952622;
    public static int stringIdI7 = 2131952766;
    public static int stringIdI8 = 2131952824;
    public static int stringIdI9 = 2131952906;
    public static int stringIdIa = 2131952998;
    public static int stringIdIb = 2131953091;
    public static int stringIdIc = 2131953161;
    public static int stringIdId = 2131953245;

    public static int stringIdJ0 = 2131951834;
    public static int stringIdJ1 = 2131951990;
    public static int stringIdJ2 = 2131952078;
    public static int stringIdJ3 = 2131952215;
    public static int stringIdJ4 = 2131952304;
    public static int stringIdJ5 = 2131952485;
    public static int stringIdJ6 = 2131952685;
    public static int stringIdJ7 = 2131952767;
    public static int stringIdJ8 = 2131952825;
    public static int stringIdJ9 = 2131952910;
    public static int stringIdJa = 2131953002;
    public static int stringIdJb = 2131953092;
    public static int stringIdJc = 2131953162;
    public static int stringIdJd = 2131953247;

    public static int stringIdK0 = 2131951842;
    public static int stringIdK1 = 2131951991;
    public static int stringIdK2 = 2131952079;
    public static int stringIdK3 = 2131952216;
    public static int stringIdK4 = 2131952305;
    public static int stringIdK5 = 2131952486;
    public static int stringIdK6 = 2131952686;
    public static int stringIdK7 = 2131952768;
    public static int stringIdK8 = 2131952826;
    public static int stringIdK9 = 2131952911;
    public static int stringIdKa = 2131953003;
    public static int stringIdKb = 2131953094;
    public static int stringIdKc = 2131953163;
    public static int stringIdKd = 2131953250;

    /**
     * Row L is the first uppercase row with no d entry; its last value is stringIdLc, 2131953165.
     * Every row from here through Z ends at c.
     */
    public static int stringIdL0 = 2131951843;
    public static int stringIdL1 = 2131951993;
    public static int stringIdL2 = 2131952080;
    public static int stringIdL3 = 2131952220;
    public static int stringIdL4 = 2131952319;
    public static int stringIdL5 = 2131952487;
    public static int stringIdL6 = 2131952687;
    public static int stringIdL7 = 2131952769;
    public static int stringIdL8 = 2131952835;
    public static int stringIdL9 = 2131952912;
    public static int stringIdLa = 2131953004;
    public static int stringIdLb = 2131953096;
    public static int stringIdLc = 2131953165;

    /**
     * From this row on, the gaps inside a column vary widely. For example, stringIdM3 to
     * stringIdN3 is 3, while column 5 jumps from stringIdH5, 2131952404, to stringIdI5,
     * 2131952484. Do not assume a fixed stride between rows.
     */
    public static int stringIdM0 = 2131951844;
    public static int stringIdM1 = 2131951995;
    public static int stringIdM2 = 2131952082;
    public static int stringIdM3 = 2131952223;
    public static int stringIdM4 = 2131952320;
    public static int stringIdM5 = 2131952488;
    public static int stringIdM6 = 2131952688;
    public static int stringIdM7 = 2131952770;
    public static int stringIdM8 = 2131952836;
    public static int stringIdM9 = 2131952913;
    public static int stringIdMa = 2131953005;
    public static int stringIdMb = 2131953097;
    public static int stringIdMc = 2131953166;

    public static int stringIdN0 = 2131951845;
    public static int stringIdN1 = 2131951996;
    public static int stringIdN2 = 2131952083;
    public static int stringIdN3 = 2131952226;
    public static int stringIdN4 = 2131952321;
    public static int stringIdN5 = 2131952491;
    public static int stringIdN6 = 2131952689;
    public static int stringIdN7 = 2131952771;
    public static int stringIdN8 = 2131952837;
    public static int stringIdN9 = 2131952914;
    public static int stringIdNa = 2131953006;
    public static int stringIdNb = 2131953098;
    public static int stringIdNc = 2131953167;

    public static int stringIdO0 = 2131951846;
    public static int stringIdO1 = 2131951997;
    public static int stringIdO2 = 2131952085;
    public static int stringIdO3 = 2131952227;
    public static int stringIdO4 = 2131952322;
    public static int stringIdO5 = 2131952492;
    public static int stringIdO6 = 2131952690;
    public static int stringIdO7 = 2131952772;
    public static int stringIdO8 = 2131952838;
    public static int stringIdO9 = 2131952915;
    public static int stringIdOa = 2131953007;
    public static int stringIdOb = 2131953099;
    public static int stringIdOc = 2131953168;

    public static int stringIdP0 = 2131951855;
    public static int stringIdP1 = 2131951999;
    public static int stringIdP2 = 2131952086;
    public static int stringIdP3 = 2131952229;
    public static int stringIdP4 = 2131952323;
    public static int stringIdP5 = 2131952493;
    public static int stringIdP6 = 2131952695;
    public static int stringIdP7 = 2131952773;
    public static int stringIdP8 = 2131952840;
    public static int stringIdP9 = 2131952916;
    public static int stringIdPa = 2131953008;
    public static int stringIdPb = 2131953100;
    public static int stringIdPc = 2131953169;

    public static int stringIdQ0 = 2131951859;
    public static int stringIdQ1 = 2131952000;
    public static int stringIdQ2 = 2131952087;
    public static int stringIdQ3 = 2131952230;
    public static int stringIdQ4 = 2131952324;
    public static int stringIdQ5 = 2131952494;
    public static int stringIdQ6 = 2131952696;
    public static int stringIdQ7 = 2131952774;
    public static int stringIdQ8 = 2131952841;
    public static int stringIdQ9 = 2131952917;
    public static int stringIdQa = 2131953009;
    public static int stringIdQb = 2131953101;
    public static int stringIdQc = 2131953172;

    public static int stringIdR0 = 2131951861;
    public static int stringIdR1 = 2131952001;
    public static int stringIdR2 = 2131952088;
    public static int stringIdR3 = 2131952233;
    public static int stringIdR4 = 2131952326;
    public static int stringIdR5 = 2131952495;
    public static int stringIdR6 = 2131952697;
    public static int stringIdR7 = 2131952775;
    public static int stringIdR8 = 2131952845;
    public static int stringIdR9 = 2131952918;
    public static int stringIdRa = 2131953010;
    public static int stringIdRb = 2131953103;
    public static int stringIdRc = 2131953173;

    public static int stringIdS0 = 2131951862;
    public static int stringIdS1 = 2131952002;
    public static int stringIdS2 = 2131952089;
    public static int stringIdS3 = 2131952234;
    public static int stringIdS4 = 2131952328;
    public static int stringIdS5 = 2131952496;
    public static int stringIdS6 = 2131952698;
    public static int stringIdS7 = 2131952776;
    public static int stringIdS8 = 2131952846;
    public static int stringIdS9 = 2131952919;
    public static int stringIdSa = 2131953012;
    public static int stringIdSb = 2131953104;
    public static int stringIdSc = 2131953175;

    public static int stringIdT0 = 2131951863;
    public static int stringIdT1 = 2131952008;
    public static int stringIdT2 = 2131952090;
    public static int stringIdT3 = 2131952237;
    public static int stringIdT4 = 2131952333;
    public static int stringIdT5 = 2131952500;
    public static int stringIdT6 = 2131952699;
    public static int stringIdT7 = 2131952777;
    public static int stringIdT8 = 2131952847;
    public static int stringIdT9 = 2131952920;
    public static int stringIdTa = 2131953013;
    public static int stringIdTb = 2131953105;
    public static int stringIdTc = 2131953176;

    public static int stringIdU0 = 2131951865;
    public static int stringIdU1 = 2131952009;
    public static int stringIdU2 = 2131952091;
    public static int stringIdU3 = 2131952239;
    public static int stringIdU4 = 2131952334;
    public static int stringIdU5 = 2131952501;
    public static int stringIdU6 = 2131952701;
    public static int stringIdU7 = 2131952778;
    public static int stringIdU8 = 2131952849;
    public static int stringIdU9 = 2131952921;
    public static int stringIdUa = 2131953014;
    public static int stringIdUb = 2131953106;
    public static int stringIdUc = 2131953177;

    public static int stringIdV0 = 2131951866;
    public static int stringIdV1 = 2131952013;
    public static int stringIdV2 = 2131952092;
    public static int stringIdV3 = 2131952242;
    public static int stringIdV4 = 2131952335;
    public static int stringIdV5 = 2131952502;
    public static int stringIdV6 = 2131952702;
    public static int stringIdV7 = 2131952779;
    public static int stringIdV8 = 2131952851;
    public static int stringIdV9 = 2131952922;
    public static int stringIdVa = 2131953017;
    public static int stringIdVb = 2131953107;
    public static int stringIdVc = 2131953178;

    public static int stringIdW0 = 2131951867;
    public static int stringIdW1 = 2131952015;
    public static int stringIdW2 = 2131952093;
    public static int stringIdW3 = 2131952243;
    public static int stringIdW4 = 2131952336;
    public static int stringIdW5 = 2131952503;
    public static int stringIdW6 = 2131952703;
    public static int stringIdW7 = 2131952780;
    public static int stringIdW8 = 2131952852;
    public static int stringIdW9 = 2131952925;
    public static int stringIdWa = 2131953019;
    public static int stringIdWb = 2131953108;
    public static int stringIdWc = 2131953179;

    public static int stringIdX0 = 2131951868;
    public static int stringIdX1 = 2131952016;
    public static int stringIdX2 = 2131952111;
    public static int stringIdX3 = 2131952244;
    public static int stringIdX4 = 2131952338;
    public static int stringIdX5 = 2131952504;
    public static int stringIdX6 = 2131952704;
    public static int stringIdX7 = 2131952781;
    public static int stringIdX8 = 2131952853;
    public static int stringIdX9 = 2131952927;
    public static int stringIdXa = 2131953030;
    public static int stringIdXb = 2131953109;
    public static int stringIdXc = 2131953181;

    public static int stringIdY0 = 2131951869;
    public static int stringIdY1 = 2131952017;
    public static int stringIdY2 = 2131952112;
    public static int stringIdY3 = 2131952245;
    public static int stringIdY4 = 2131952339;
    public static int stringIdY5 = 2131952510;
    public static int stringIdY6 = 2131952707;
    public static int stringIdY7 = 2131952782;
    public static int stringIdY8 = 2131952854;
    public static int stringIdY9 = 2131952928;
    public static int stringIdYa = 2131953031;
    public static int stringIdYb = 2131953110;
    public static int stringIdYc = 2131953182;

    public static int stringIdZ0 = 2131951870;
    public static int stringIdZ1 = 2131952018;
    public static int stringIdZ2 = 2131952113;
    public static int stringIdZ3 = 2131952246;
    public static int stringIdZ4 = 2131952340;
    public static int stringIdZ5 = 2131952511;
    public static int stringIdZ6 = 2131952716;
    public static int stringIdZ7 = 2131952783;
    public static int stringIdZ8 = 2131952855;
    public static int stringIdZ9 = 2131952929;
    public static int stringIdZa = 2131953032;
    public static int stringIdZb = 2131953111;
    public static int stringIdZc = 2131953185;

    /**
     * The lowercase grid uses the same letter-and-column naming as the uppercase grid. Here,
     * though, every row from LowA to LowZ has all fourteen columns, 0 to d.
     */
    public static int stringIdLowA0 = 2131951785;
    public static int stringIdLowA1 = 2131951887;
    public static int stringIdLowA2 = 2131952019;
    public static int stringIdLowA3 = 2131952114;
    public static int stringIdLowA4 = 2131952247;
    public static int stringIdLowA5 = 2131952341;
    public static int stringIdLowA6 = 2131952512;
    public static int stringIdLowA7 = 2131952717;
    public static int stringIdLowA8 = 2131952784;
    public static int stringIdLowA9 = 2131952856;
    public static int stringIdLowAa = 2131952930;
    public static int stringIdLowAb = 2131953034;
    public static int stringIdLowAc = 2131953112;
    /**
     * The d column is the highest range in the file. stringIdLowAd, 2131953186, through
     * stringIdLowZd, 2131953234, come first, and only then stringIdAd, 2131953236, through
     * stringIdKd, 2131953250.
     */
    public static int stringIdLowAd = 2131953186;
    public static int stringIdLowB0 = 2131951789;
    public static int stringIdLowB1 = 2131951888;
    public static int stringIdLowB2 = 2131952020;
    public static int stringIdLowB3 = 2131952115;
    public static int stringIdLowB4 = 2131952248;
    public static int stringIdLowB5 = 2131952344;
    public static int stringIdLowB6 = 2131952513;
    public static int stringIdLowB7 = 2131952718;
    public static int stringIdLowB8 = 2131952785;
    public static int stringIdLowB9 = 2131952857;
    public static int stringIdLowBa = 2131952931;
    public static int stringIdLowBb = 2131953035;
    public static int stringIdLowBc = 2131953113;
    public static int stringIdLowBd = 2131953187;
    public static int stringIdLowC0 = 2131951791;
    public static int stringIdLowC1 = 2131951890;
    public static int stringIdLowC2 = 2131952021;
    public static int stringIdLowC3 = 2131952116;
    public static int stringIdLowC4 = 2131952250;
    public static int stringIdLowC5 = 2131952345;
    public static int stringIdLowC6 = 2131952514;
    public static int stringIdLowC7 = 2131952723;
    public static int stringIdLowC8 = 2131952786;
    public static int stringIdLowC9 = 2131952859;
    public static int stringIdLowCa = 2131952932;
    public static int stringIdLowCb = 2131953036;
    public static int stringIdLowCc = 2131953114;
    public static int stringIdLowCd = 2131953188;
    public static int stringIdLowD0 = 2131951792;
    public static int stringIdLowD1 = 2131951891;
    public static int stringIdLowD2 = 2131952022;
    public static int stringIdLowD3 = 2131952117;
    public static int stringIdLowD4 = 2131952251;
    public static int stringIdLowD5 = 2131952346;
    public static int stringIdLowD6 = 2131952515;
    public static int stringIdLowD7 = 2131952724;
    public static int stringIdLowD8 = 2131952787;
    public static int stringIdLowD9 = 2131952860;
    public static int stringIdLowDa = 2131952933;
    public static int stringIdLowDb = 2131953037;
    public static int stringIdLowDc = 2131953117;
    public static int stringIdLowDd = 2131953189;
    public static int stringIdLowE0 = 2131951793;
    public static int stringIdLowE1 = 2131951892;
    public static int stringIdLowE2 = 2131952023;
    public static int stringIdLowE3 = 2131952118;
    public static int stringIdLowE4 = 2131952253;
    public static int stringIdLowE5 = 2131952347;
    public static int stringIdLowE6 = 2131952517;
    public static int stringIdLowE7 = 2131952727;
    public static int stringIdLowE8 = 2131952788;
    public static int stringIdLowE9 = 2131952861;
    public static int stringIdLowEa = 2131952935;
    public static int stringIdLowEb = 2131953038;
    public static int stringIdLowEc = 2131953118;
    public static int stringIdLowEd = 2131953190;
    public static int stringIdLowF0 = 2131951794;
    public static int stringIdLowF1 = 2131951893;
    public static int stringIdLowF2 = 2131952024;
    public static int stringIdLowF3 = 2131952119;
    public static int stringIdLowF4 = 2131952254;
    public static int stringIdLowF5 = 2131952349;
    public static int stringIdLowF6 = 2131952518;
    public static int stringIdLowF7 = 2131952728;
    public static int stringIdLowF8 = 2131952789;
    public static int stringIdLowF9 = 2131952862;
    public static int stringIdLowFa = 2131952937;
    public static int stringIdLowFb = 2131953041;
    public static int stringIdLowFc = 2131953119;
    public static int stringIdLowFd = 2131953192;
    public static int stringIdLowG0 = 2131951796;
    public static int stringIdLowG1 = 2131951894;
    public static int stringIdLowG2 = 2131952025;
    public static int stringIdLowG3 = 2131952120;
    public static int stringIdLowG4 = 2131952255;
    public static int stringIdLowG5 = 2131952351;
    public static int stringIdLowG6 = 2131952519;
    public static int stringIdLowG7 = 2131952729;
    public static int stringIdLowG8 = 2131952790;
    public static int stringIdLowG9 = 2131952864;
    public static int stringIdLowGa = 2131952938;
    public static int stringIdLowGb = 2131953042;
    public static int stringIdLowGc = 2131953120;
    public static int stringIdLowGd = 2131953193;
    public static int stringIdLowH0 = 2131951797;
    public static int stringIdLowH1 = 2131951895;
    public static int stringIdLowH2 = 2131952028;
    public static int stringIdLowH3 = 2131952121;
    public static int stringIdLowH4 = 2131952257;
    public static int stringIdLowH5 = 2131952353;
    public static int stringIdLowH6 = 2131952520;
    public static int stringIdLowH7 = 2131952730;
    public static int stringIdLowH8 = 2131952791;
    public static int stringIdLowH9 = 2131952865;
    public static int stringIdLowHa = 2131952939;
    public static int stringIdLowHb = 2131953043;
    public static int stringIdLowHc = 2131953121;
    public static int stringIdLowHd = 2131953194;
    public static int stringIdLowI0 = 2131951798;
    public static int stringIdLowI1 = 2131951896;
    public static int stringIdLowI2 = 2131952029;
    public static int stringIdLowI3 = 2131952122;
    public static int stringIdLowI4 = 2131952258;
    public static int stringIdLowI5 = 2131952355;
    public static int stringIdLowI6 = 2131952521;
    public static int stringIdLowI7 = 2131952731;
    public static int stringIdLowI8 = 2131952792;
    public static int stringIdLowI9 = 2131952866;
    public static int stringIdLowIa = 2131952940;
    public static int stringIdLowIb = 2131953044;
    public static int stringIdLowIc = 2131953124;
    public static int stringIdLowId = 2131953196;
    public static int stringIdLowJ0 = 2131951799;
    public static int stringIdLowJ1 = 2131951897;
    public static int stringIdLowJ2 = 2131952030;
    public static int stringIdLowJ3 = 2131952123;
    public static int stringIdLowJ4 = 2131952259;
    public static int stringIdLowJ5 = 2131952357;
    public static int stringIdLowJ6 = 2131952522;
    public static int stringIdLowJ7 = 2131952732;
    public static int stringIdLowJ8 = 2131952793;
    public static int stringIdLowJ9 = 2131952867;
    public static int stringIdLowJa = 2131952941;
    public static int stringIdLowJb = 2131953045;
    public static int stringIdLowJc = 2131953125;
    public static int stringIdLowJd = 2131953198;
    public static int stringIdLowK0 = 2131951800;
    public static int stringIdLowK1 = 2131951898;
    public static int stringIdLowK2 = 2131952031;
    public static int stringIdLowK3 = 2131952125;
    public static int stringIdLowK4 = 2131952260;
    public static int stringIdLowK5 = 2131952359;
    public static int stringIdLowK6 = 2131952523;
    public static int stringIdLowK7 = 2131952733;
    public static int stringIdLowK8 = 2131952794;
    public static int stringIdLowK9 = 2131952868;
    public static int stringIdLowKa = 2131952942;
    public static int stringIdLowKb = 2131953048;
    public static int stringIdLowKc = 2131953126;
    public static int stringIdLowKd = 2131953200;
    public static int stringIdLowL0 = 2131951801;
    public static int stringIdLowL1 = 2131951899;
    public static int stringIdLowL2 = 2131952034;
    public static int stringIdLowL3 = 2131952126;
    public static int stringIdLowL4 = 2131952262;
    public static int stringIdLowL5 = 2131952362;
    public static int stringIdLowL6 = 2131952524;
    public static int stringIdLowL7 = 2131952743;
    public static int stringIdLowL8 = 2131952795;
    public static int stringIdLowL9 = 2131952869;
    public static int stringIdLowLa = 2131952944;
    public static int stringIdLowLb = 2131953049;
    public static int stringIdLowLc = 2131953130;
    public static int stringIdLowLd = 2131953205;
    public static int stringIdLowM0 = 2131951802;
    public static int stringIdLowM1 = 2131951903;
    public static int stringIdLowM2 = 2131952035;
    public static int stringIdLowM3 = 2131952127;
    public static int stringIdLowM4 = 2131952263;
    public static int stringIdLowM5 = 2131952363;
    public static int stringIdLowM6 = 2131952538;
    public static int stringIdLowM7 = 2131952744;
    public static int stringIdLowM8 = 2131952796;
    public static int stringIdLowM9 = 2131952870;
    public static int stringIdLowMa = 2131952949;
    public static int stringIdLowMb = 2131953050;
    public static int stringIdLowMc = 2131953132;
    public static int stringIdLowMd = 2131953207;
    public static int stringIdLowN0 = 2131951803;
    public static int stringIdLowN1 = 2131951904;
    public static int stringIdLowN2 = 2131952036;
    public static int stringIdLowN3 = 2131952128;
    public static int stringIdLowN4 = 2131952264;
    public static int stringIdLowN5 = 2131952364;
    public static int stringIdLowN6 = 2131952549;
    public static int stringIdLowN7 = 2131952745;
    public static int stringIdLowN8 = 2131952797;
    public static int stringIdLowN9 = 2131952872;
    public static int stringIdLowNa = 2131952950;
    public static int stringIdLowNb = 2131953054;
    public static int stringIdLowNc = 2131953134;
    public static int stringIdLowNd = 2131953210;
    public static int stringIdLowO0 = 2131951805;
    public static int stringIdLowO1 = 2131951907;
    public static int stringIdLowO2 = 2131952037;
    public static int stringIdLowO3 = 2131952129;
    public static int stringIdLowO4 = 2131952265;
    public static int stringIdLowO5 = 2131952365;
    public static int stringIdLowO6 = 2131952550;
    public static int stringIdLowO7 = 2131952746;
    public static int stringIdLowO8 = 2131952798;
    public static int stringIdLowO9 = 2131952873;
    public static int stringIdLowOa = 2131952952;
    public static int stringIdLowOb = 2131953055;
    public static int stringIdLowOc = 2131953135;
    public static int stringIdLowOd = 2131953211;
    public static int stringIdLowP0 = 2131951806;
    public static int stringIdLowP1 = 2131951908;
    public static int stringIdLowP2 = 2131952038;
    public static int stringIdLowP3 = 2131952130;
    public static int stringIdLowP4 = 2131952266;
    public static int stringIdLowP5 = 2131952367;
    public static int stringIdLowP6 = 2131952597;
    public static int stringIdLowP7 = 2131952747;
    public static int stringIdLowP8 = 2131952799;
    public static int stringIdLowP9 = 2131952876;
    public static int stringIdLowPa = 2131952961;
    public static int stringIdLowPb = 2131953068;
    public static int stringIdLowPc = 2131953136;
    public static int stringIdLowPd = 2131953212;
    public static int stringIdLowQ0 = 2131951807;
    public static int stringIdLowQ1 = 2131951914;
    public static int stringIdLowQ2 = 2131952039;
    public static int stringIdLowQ3 = 2131952132;
    public static int stringIdLowQ4 = 2131952267;
    public static int stringIdLowQ5 = 2131952369;
    public static int stringIdLowQ6 = 2131952598;
    public static int stringIdLowQ7 = 2131952748;
    public static int stringIdLowQ8 = 2131952800;
    public static int stringIdLowQ9 = 2131952878;
    public static int stringIdLowQa = 2131952971;
    public static int stringIdLowQb = 2131953069;
    public static int stringIdLowQc = 2131953137;
    public static int stringIdLowQd = 2131953213;
    public static int stringIdLowR0 = 2131951808;
    public static int stringIdLowR1 = 2131951917;
    public static int stringIdLowR2 = 2131952040;
    public static int stringIdLowR3 = 2131952133;
    public static int stringIdLowR4 = 2131952268;
    public static int stringIdLowR5 = 2131952371;
    public static int stringIdLowR6 = 2131952599;
    public static int stringIdLowR7 = 2131952749;
    public static int stringIdLowR8 = 2131952801;
    public static int stringIdLowR9 = 2131952879;
    public static int stringIdLowRa = 2131952972;
    public static int stringIdLowRb = 2131953070;
    public static int stringIdLowRc = 2131953138;
    public static int stringIdLowRd = 2131953214;
    public static int stringIdLowS0 = 2131951810;
    public static int stringIdLowS1 = 2131951918;
    public static int stringIdLowS2 = 2131952041;
    public static int stringIdLowS3 = 2131952136;
    public static int stringIdLowS4 = 2131952269;
    public static int stringIdLowS5 = 2131952379;
    public static int stringIdLowS6 = 2131952602;
    public static int stringIdLowS7 = 2131952750;
    public static int stringIdLowS8 = 2131952802;
    public static int stringIdLowS9 = 2131952880;
    public static int stringIdLowSa = 2131952973;
    public static int stringIdLowSb = 2131953071;
    public static int stringIdLowSc = 2131953139;
    public static int stringIdLowSd = 2131953219;
    public static int stringIdLowT0 = 2131951811;
    public static int stringIdLowT1 = 2131951921;
    public static int stringIdLowT2 = 2131952049;
    public static int stringIdLowT3 = 2131952137;
    public static int stringIdLowT4 = 2131952273;
    public static int stringIdLowT5 = 2131952382;
    public static int stringIdLowT6 = 2131952603;
    public static int stringIdLowT7 = 2131952751;
    public static int stringIdLowT8 = 2131952803;
    public static int stringIdLowT9 = 2131952881;
    public static int stringIdLowTa = 2131952974;
    public static int stringIdLowTb = 2131953072;
    public static int stringIdLowTc = 2131953140;
    public static int stringIdLowTd = 2131953222;
    public static int stringIdLowU0 = 2131951812;
    public static int stringIdLowU1 = 2131951923;
    public static int stringIdLowU2 = 2131952052;
    public static int stringIdLowU3 = 2131952138;
    public static int stringIdLowU4 = 2131952274;
    public static int stringIdLowU5 = 2131952383;
    public static int stringIdLowU6 = 2131952604;
    public static int stringIdLowU7 = 2131952752;
    public static int stringIdLowU8 = 2131952804;
    public static int stringIdLowU9 = 2131952884;
    public static int stringIdLowUa = 2131952975;
    public static int stringIdLowUb = 2131953073;
    public static int stringIdLowUc = 2131953141;
    public static int stringIdLowUd = 2131953223;
    public static int stringIdLowV0 = 2131951814;
    public static int stringIdLowV1 = 2131951924;
    public static int stringIdLowV2 = 2131952055;
    public static int stringIdLowV3 = 2131952140;
    public static int stringIdLowV4 = 2131952275;
    public static int stringIdLowV5 = 2131952384;
    public static int stringIdLowV6 = 2131952605;
    public static int stringIdLowV7 = 2131952753;
    public static int stringIdLowV8 = 2131952805;
    public static int stringIdLowV9 = 2131952888;
    public static int stringIdLowVa = 2131952976;
    public static int stringIdLowVb = 2131953074;
    public static int stringIdLowVc = 2131953142;
    public static int stringIdLowVd = 2131953224;
    public static int stringIdLowW0 = 2131951817;
    public static int stringIdLowW1 = 2131951925;
    public static int stringIdLowW2 = 2131952057;
    public static int stringIdLowW3 = 2131952141;
    public static int stringIdLowW4 = 2131952276;
    public static int stringIdLowW5 = 2131952387;
    public static int stringIdLowW6 = 2131952606;
    public static int stringIdLowW7 = 2131952754;
    public static int stringIdLowW8 = 2131952811;
    public static int stringIdLowW9 = 2131952889;
    public static int stringIdLowWa = 2131952977;
    public static int stringIdLowWb = 2131953075;
    public static int stringIdLowWc = 2131953143;
    public static int stringIdLowWd = 2131953225;
    public static int stringIdLowX0 = 2131951819;
    public static int stringIdLowX1 = 2131951926;
    public static int stringIdLowX2 = 2131952058;
    public static int stringIdLowX3 = 2131952142;
    public static int stringIdLowX4 = 2131952277;
    public static int stringIdLowX5 = 2131952388;
    public static int stringIdLowX6 = 2131952607;
    public static int stringIdLowX7 = 2131952755;
    public static int stringIdLowX8 = 2131952812;
    public static int stringIdLowX9 = 2131952890;
    public static int stringIdLowXa = 2131952979;
    public static int stringIdLowXb = 2131953076;
    public static int stringIdLowXc = 2131953144;
    public static int stringIdLowXd = 2131953226;
    public static int stringIdLowY0 = 2131951820;
    public static int stringIdLowY1 = 2131951929;
    public static int stringIdLowY2 = 2131952059;
    public static int stringIdLowY3 = 2131952144;
    public static int stringIdLowY4 = 2131952278;
    public static int stringIdLowY5 = 2131952389;
    public static int stringIdLowY6 = 2131952608;
    public static int stringIdLowY7 = 2131952756;
    public static int stringIdLowY8 = 2131952813;
    public static int stringIdLowY9 = 2131952891;
    public static int stringIdLowYa = 2131952980;
    public static int stringIdLowYb = 2131953077;
    public static int stringIdLowYc = 2131953146;
    public static int stringIdLowYd = 2131953227;
    public static int stringIdLowZ0 = 2131951821;
    public static int stringIdLowZ1 = 2131951930;
    public static int stringIdLowZ2 = 2131952061;
    public static int stringIdLowZ3 = 2131952145;
    public static int stringIdLowZ4 = 2131952279;
    public static int stringIdLowZ5 = 2131952390;
    public static int stringIdLowZ6 = 2131952609;
    public static int stringIdLowZ7 = 2131952757;
    public static int stringIdLowZ8 = 2131952814;
    public static int stringIdLowZ9 = 2131952892;
    public static int stringIdLowZa = 2131952981;
    public static int stringIdLowZb = 2131953078;
    public static int stringIdLowZc = 2131953147;
    /**
     * This is the largest lowercase value; the uppercase d column above continues past it. If a
     * value is added at the top of the range, it must go above stringIdKd, 2131953250, to keep the
     * sequence rising. If it goes inside an existing column, it must fall into one of that
     * column's gaps and not repeat a value already used.
     */
    public static int stringIdLowZd = 2131953234;
}
