/*
 * Declares integer identifiers in three nested holder classes, which other code reads as static
 * fields such as Resources2.PrimaryIds.upperA. Nothing here runs except each nested class's static
 * initializer, which assigns these literal values when that class is first initialized; the three
 * classes initialize independently of one another. The fields are public and static but not final,
 * so they are not compile-time constants. Readers therefore fetch the current value at run time,
 * any code can reassign a field, and no field can serve as a switch case label.
 */
package app.resources;

/**
 * Resources2 declares no fields or methods of its own; it only scopes the three holder classes,
 * and being final it cannot be subclassed.
 */
public final class Resources2 {

  /**
   * PrimaryIds holds 660 fields in 26 lowercase and 26 uppercase letter groups. Every lowercase
   * group has the plain letter plus suffixes 0 to 9, a and b. Uppercase groups A to J have the
   * same set, while K to Z end at suffix a. Values span 2131165184 (lowerA) to 2131165943
   * (upperJb).
   */
  public static final class PrimaryIds {
    /**
     * Within a group the value grows with the suffix by roughly 57 per step, but not exactly:
     * upperA is 2131165213 and upperA0 is 2131165270 (+57), while upperA3 is 58 above upperA2.
     * Read each field rather than computing one from another.
     */
    public static int upperA = 2131165213;

    public static int upperA0 = 2131165270;

    public static int upperA1 = 2131165327;

    public static int upperA2 = 2131165384;

    public static int upperA3 = 2131165442;

    public static int upperA4 = 2131165498;

    public static int upperA5 = 2131165556;

    public static int upperA6 = 2131165613;

    public static int upperA7 = 2131165669;

    public static int upperA8 = 2131165727;

    public static int upperA9 = 2131165784;

    /**
     * The a suffix breaks the 0 to 9 stepping: upperA9 is 2131165784 but upperAa is 2131165880, 96
     * higher, and upperAb at 2131165934 is 54 above that.
     */
    public static int upperAa = 2131165880;

    public static int upperAb = 2131165934;

    /**
     * upperB is one above upperA, and most B members are one above their A counterpart. upperB7
     * (2131165671) is two above upperA7 (2131165669), however, and upperBa is two above upperAa.
     */
    public static int upperB = 2131165214;

    public static int upperB0 = 2131165271;

    public static int upperB1 = 2131165328;

    public static int upperB2 = 2131165385;

    public static int upperB3 = 2131165443;

    public static int upperB4 = 2131165499;

    public static int upperB5 = 2131165557;

    public static int upperB6 = 2131165614;

    public static int upperB7 = 2131165671;

    public static int upperB8 = 2131165728;

    public static int upperB9 = 2131165785;

    public static int upperBa = 2131165882;

    public static int upperBb = 2131165935;

    /**
     * upperC4 is 2131165501, two above upperB4 at 2131165499, so adjacent letters are not one
     * apart at every suffix.
     */
    public static int upperC = 2131165215;

    public static int upperC0 = 2131165272;

    public static int upperC1 = 2131165329;

    public static int upperC2 = 2131165386;

    public static int upperC3 = 2131165444;

    public static int upperC4 = 2131165501;

    public static int upperC5 = 2131165558;

    public static int upperC6 = 2131165615;

    public static int upperC7 = 2131165673;

    public static int upperC8 = 2131165729;

    public static int upperC9 = 2131165786;

    public static int upperCa = 2131165884;

    public static int upperCb = 2131165936;

    /**
     * upperD1 is two past upperC1 (2131165331 against 2131165329). upperDa is only one past
     * upperCa (2131165885 against 2131165884), which ends the two-step spacing the a suffix shows
     * from A to C.
     */
    public static int upperD = 2131165216;

    public static int upperD0 = 2131165273;

    public static int upperD1 = 2131165331;

    public static int upperD2 = 2131165387;

    public static int upperD3 = 2131165445;

    public static int upperD4 = 2131165502;

    public static int upperD5 = 2131165559;

    public static int upperD6 = 2131165616;

    public static int upperD7 = 2131165674;

    public static int upperD8 = 2131165730;

    public static int upperD9 = 2131165787;

    public static int upperDa = 2131165885;

    public static int upperDb = 2131165937;

    /**
     * Each E member is exactly one above its D counterpart; for example, upperE5 is 2131165560
     * against upperD5 at 2131165559.
     */
    public static int upperE = 2131165217;

    public static int upperE0 = 2131165274;

    public static int upperE1 = 2131165332;

    public static int upperE2 = 2131165388;

    public static int upperE3 = 2131165446;

    public static int upperE4 = 2131165503;

    public static int upperE5 = 2131165560;

    public static int upperE6 = 2131165617;

    public static int upperE7 = 2131165675;

    public static int upperE8 = 2131165731;

    public static int upperE9 = 2131165788;

    public static int upperEa = 2131165886;

    public static int upperEb = 2131165938;

    /**
     * upperF8 is 2131165733, two above upperE8 at 2131165731; every other F member is one above
     * its E counterpart.
     */
    public static int upperF = 2131165218;

    public static int upperF0 = 2131165275;

    public static int upperF1 = 2131165333;

    public static int upperF2 = 2131165389;

    public static int upperF3 = 2131165447;

    public static int upperF4 = 2131165504;

    public static int upperF5 = 2131165561;

    public static int upperF6 = 2131165618;

    public static int upperF7 = 2131165676;

    public static int upperF8 = 2131165733;

    public static int upperF9 = 2131165789;

    public static int upperFa = 2131165887;

    public static int upperFb = 2131165939;

    /**
     * G members are two above F at suffixes 2 and 5 (upperG2 2131165391, upperG5 2131165563) and
     * one above at every other suffix.
     */
    public static int upperG = 2131165219;

    public static int upperG0 = 2131165276;

    public static int upperG1 = 2131165334;

    public static int upperG2 = 2131165391;

    public static int upperG3 = 2131165448;

    public static int upperG4 = 2131165505;

    public static int upperG5 = 2131165563;

    public static int upperG6 = 2131165619;

    public static int upperG7 = 2131165677;

    public static int upperG8 = 2131165734;

    public static int upperG9 = 2131165790;

    public static int upperGa = 2131165888;

    public static int upperGb = 2131165940;

    /**
     * upperH at 2131165221 is two above upperG at 2131165219, so even the plain-letter fields are
     * not evenly spaced; each other H member is one above its G counterpart.
     */
    public static int upperH = 2131165221;

    public static int upperH0 = 2131165277;

    public static int upperH1 = 2131165335;

    public static int upperH2 = 2131165392;

    public static int upperH3 = 2131165449;

    public static int upperH4 = 2131165506;

    public static int upperH5 = 2131165564;

    public static int upperH6 = 2131165620;

    public static int upperH7 = 2131165678;

    public static int upperH8 = 2131165735;

    public static int upperH9 = 2131165791;

    public static int upperHa = 2131165889;

    public static int upperHb = 2131165941;

    public static int upperI = 2131165222;

    public static int upperI0 = 2131165278;

    public static int upperI1 = 2131165336;

    public static int upperI2 = 2131165393;

    public static int upperI3 = 2131165450;

    public static int upperI4 = 2131165507;

    public static int upperI5 = 2131165565;

    public static int upperI6 = 2131165621;

    public static int upperI7 = 2131165679;

    public static int upperI8 = 2131165736;

    public static int upperI9 = 2131165793;

    public static int upperIa = 2131165890;

    public static int upperIb = 2131165942;

    public static int upperJ = 2131165223;

    public static int upperJ0 = 2131165279;

    public static int upperJ1 = 2131165337;

    public static int upperJ2 = 2131165394;

    public static int upperJ3 = 2131165451;

    public static int upperJ4 = 2131165508;

    public static int upperJ5 = 2131165566;

    public static int upperJ6 = 2131165623;

    public static int upperJ7 = 2131165680;

    public static int upperJ8 = 2131165737;

    public static int upperJ9 = 2131165795;

    public static int upperJa = 2131165891;

    public static int upperJb = 2131165943;

    /**
     * From K onward, uppercase groups end at suffix a. upperK0 (2131165281) and upperK3
     * (2131165453) are two above upperJ0 and upperJ3.
     */
    public static int upperK = 2131165224;

    public static int upperK0 = 2131165281;

    public static int upperK1 = 2131165338;

    public static int upperK2 = 2131165395;

    public static int upperK3 = 2131165453;

    public static int upperK4 = 2131165509;

    public static int upperK5 = 2131165567;

    public static int upperK6 = 2131165624;

    public static int upperK7 = 2131165681;

    public static int upperK8 = 2131165738;

    public static int upperK9 = 2131165796;

    public static int upperKa = 2131165892;

    /**
     * From K to Z the 9 suffix steps by two per letter: upperK9 2131165796, upperL9 2131165798,
     * upperM9 2131165800, and so on up to upperZ9 at 2131165826.
     */
    public static int upperL = 2131165225;

    public static int upperL0 = 2131165282;

    public static int upperL1 = 2131165339;

    public static int upperL2 = 2131165396;

    public static int upperL3 = 2131165454;

    public static int upperL4 = 2131165510;

    public static int upperL5 = 2131165568;

    public static int upperL6 = 2131165625;

    public static int upperL7 = 2131165682;

    public static int upperL8 = 2131165739;

    public static int upperL9 = 2131165798;

    public static int upperLa = 2131165893;

    /**
     * Apart from upperM9, each M member is one above its L counterpart; for example, upperMa is
     * 2131165894 against upperLa at 2131165893.
     */
    public static int upperM = 2131165226;

    public static int upperM0 = 2131165283;

    public static int upperM1 = 2131165340;

    public static int upperM2 = 2131165397;

    public static int upperM3 = 2131165455;

    public static int upperM4 = 2131165511;

    public static int upperM5 = 2131165569;

    public static int upperM6 = 2131165626;

    public static int upperM7 = 2131165683;

    public static int upperM8 = 2131165740;

    public static int upperM9 = 2131165800;

    public static int upperMa = 2131165894;

    /**
     * Besides the two-step on the 9 suffix, upperN4 (2131165513) and upperN7 (2131165685) are two
     * above upperM4 and upperM7.
     */
    public static int upperN = 2131165227;

    public static int upperN0 = 2131165284;

    public static int upperN1 = 2131165341;

    public static int upperN2 = 2131165398;

    public static int upperN3 = 2131165456;

    public static int upperN4 = 2131165513;

    public static int upperN5 = 2131165570;

    public static int upperN6 = 2131165627;

    public static int upperN7 = 2131165685;

    public static int upperN8 = 2131165741;

    public static int upperN9 = 2131165802;

    public static int upperNa = 2131165895;

    /**
     * upperO1 at 2131165343 is two above upperN1 at 2131165341; every other O member except
     * upperO9 is one above N.
     */
    public static int upperO = 2131165228;

    public static int upperO0 = 2131165285;

    public static int upperO1 = 2131165343;

    public static int upperO2 = 2131165399;

    public static int upperO3 = 2131165457;

    public static int upperO4 = 2131165514;

    public static int upperO5 = 2131165571;

    public static int upperO6 = 2131165628;

    public static int upperO7 = 2131165686;

    public static int upperO8 = 2131165742;

    public static int upperO9 = 2131165804;

    public static int upperOa = 2131165896;

    /**
     * P adds no spacing beyond its 9 suffix: upperP0 at 2131165286 is one past upperO0, and the
     * same holds through upperPa.
     */
    public static int upperP = 2131165229;

    public static int upperP0 = 2131165286;

    public static int upperP1 = 2131165344;

    public static int upperP2 = 2131165400;

    public static int upperP3 = 2131165458;

    public static int upperP4 = 2131165515;

    public static int upperP5 = 2131165572;

    public static int upperP6 = 2131165629;

    public static int upperP7 = 2131165687;

    public static int upperP8 = 2131165743;

    public static int upperP9 = 2131165806;

    public static int upperPa = 2131165897;

    /**
     * upperQ8 at 2131165745 is two above upperP8 at 2131165743; the other Q members except upperQ9
     * are one above P.
     */
    public static int upperQ = 2131165230;

    public static int upperQ0 = 2131165287;

    public static int upperQ1 = 2131165345;

    public static int upperQ2 = 2131165401;

    public static int upperQ3 = 2131165459;

    public static int upperQ4 = 2131165516;

    public static int upperQ5 = 2131165573;

    public static int upperQ6 = 2131165630;

    public static int upperQ7 = 2131165688;

    public static int upperQ8 = 2131165745;

    public static int upperQ9 = 2131165808;

    public static int upperQa = 2131165898;

    /**
     * upperR2 (2131165403) and upperR5 (2131165575) are each two above the Q member with the same
     * suffix.
     */
    public static int upperR = 2131165231;

    public static int upperR0 = 2131165288;

    public static int upperR1 = 2131165346;

    public static int upperR2 = 2131165403;

    public static int upperR3 = 2131165460;

    public static int upperR4 = 2131165517;

    public static int upperR5 = 2131165575;

    public static int upperR6 = 2131165631;

    public static int upperR7 = 2131165689;

    public static int upperR8 = 2131165746;

    public static int upperR9 = 2131165810;

    public static int upperRa = 2131165899;

    /**
     * upperS at 2131165233 is two above upperR at 2131165231; every other S member except upperS9
     * is one above R.
     */
    public static int upperS = 2131165233;

    public static int upperS0 = 2131165289;

    public static int upperS1 = 2131165347;

    public static int upperS2 = 2131165404;

    public static int upperS3 = 2131165461;

    public static int upperS4 = 2131165518;

    public static int upperS5 = 2131165576;

    public static int upperS6 = 2131165632;

    public static int upperS7 = 2131165690;

    public static int upperS8 = 2131165747;

    public static int upperS9 = 2131165812;

    public static int upperSa = 2131165900;

    /**
     * Apart from upperT9, each T member is one above its S counterpart, as with upperT4 at
     * 2131165519 after upperS4 at 2131165518.
     */
    public static int upperT = 2131165234;

    public static int upperT0 = 2131165290;

    public static int upperT1 = 2131165348;

    public static int upperT2 = 2131165405;

    public static int upperT3 = 2131165462;

    public static int upperT4 = 2131165519;

    public static int upperT5 = 2131165577;

    public static int upperT6 = 2131165633;

    public static int upperT7 = 2131165691;

    public static int upperT8 = 2131165748;

    public static int upperT9 = 2131165814;

    public static int upperTa = 2131165901;

    /**
     * upperU6 at 2131165635 is two above upperT6 at 2131165633; the other U members except upperU9
     * are one above T.
     */
    public static int upperU = 2131165235;

    public static int upperU0 = 2131165291;

    public static int upperU1 = 2131165349;

    public static int upperU2 = 2131165406;

    public static int upperU3 = 2131165463;

    public static int upperU4 = 2131165520;

    public static int upperU5 = 2131165578;

    public static int upperU6 = 2131165635;

    public static int upperU7 = 2131165692;

    public static int upperU8 = 2131165749;

    public static int upperU9 = 2131165816;

    public static int upperUa = 2131165902;

    /**
     * upperV0 (2131165293) and upperV3 (2131165465) are two above upperU0 and upperU3.
     */
    public static int upperV = 2131165236;

    public static int upperV0 = 2131165293;

    public static int upperV1 = 2131165350;

    public static int upperV2 = 2131165407;

    public static int upperV3 = 2131165465;

    public static int upperV4 = 2131165521;

    public static int upperV5 = 2131165579;

    public static int upperV6 = 2131165636;

    public static int upperV7 = 2131165693;

    public static int upperV8 = 2131165750;

    public static int upperV9 = 2131165818;

    public static int upperVa = 2131165903;

    /**
     * Apart from the 9 suffix, W is one above V throughout, so upperWa at 2131165904 follows
     * upperVa at 2131165903.
     */
    public static int upperW = 2131165237;

    public static int upperW0 = 2131165294;

    public static int upperW1 = 2131165351;

    public static int upperW2 = 2131165408;

    public static int upperW3 = 2131165466;

    public static int upperW4 = 2131165522;

    public static int upperW5 = 2131165580;

    public static int upperW6 = 2131165637;

    public static int upperW7 = 2131165694;

    public static int upperW8 = 2131165751;

    public static int upperW9 = 2131165820;

    public static int upperWa = 2131165904;

    /**
     * X follows W by exactly one at each suffix except 9, for example upperX5 at 2131165581 after
     * upperW5 at 2131165580.
     */
    public static int upperX = 2131165238;

    public static int upperX0 = 2131165295;

    public static int upperX1 = 2131165352;

    public static int upperX2 = 2131165409;

    public static int upperX3 = 2131165467;

    public static int upperX4 = 2131165523;

    public static int upperX5 = 2131165581;

    public static int upperX6 = 2131165638;

    public static int upperX7 = 2131165695;

    public static int upperX8 = 2131165752;

    public static int upperX9 = 2131165822;

    public static int upperXa = 2131165905;

    /**
     * upperY4 (2131165525) and upperY7 (2131165697) are two above upperX4 and upperX7.
     */
    public static int upperY = 2131165239;

    public static int upperY0 = 2131165296;

    public static int upperY1 = 2131165353;

    public static int upperY2 = 2131165410;

    public static int upperY3 = 2131165468;

    public static int upperY4 = 2131165525;

    public static int upperY5 = 2131165582;

    public static int upperY6 = 2131165639;

    public static int upperY7 = 2131165697;

    public static int upperY8 = 2131165753;

    public static int upperY9 = 2131165824;

    public static int upperYa = 2131165906;

    /**
     * upperZ1 at 2131165355 is two above upperY1. Z closes the uppercase run for each suffix:
     * upperZ at 2131165240 is followed by lowerA0 at 2131165241, and upperZa at 2131165907 by
     * lowerAb at 2131165908.
     */
    public static int upperZ = 2131165240;

    public static int upperZ0 = 2131165297;

    public static int upperZ1 = 2131165355;

    public static int upperZ2 = 2131165411;

    public static int upperZ3 = 2131165469;

    public static int upperZ4 = 2131165526;

    public static int upperZ5 = 2131165583;

    public static int upperZ6 = 2131165640;

    public static int upperZ7 = 2131165698;

    public static int upperZ8 = 2131165754;

    public static int upperZ9 = 2131165826;

    public static int upperZa = 2131165907;

    /**
     * For each suffix the lowercase letters take the lower numbers and the uppercase letters
     * follow. So lowerA at 2131165184 is the smallest value in PrimaryIds, and lowerZ at
     * 2131165212 sits just below upperA at 2131165213. lowerA0 to lowerA2 step by 57 (2131165241,
     * 2131165298), then lowerA2 is 58 above lowerA1.
     */
    public static int lowerA = 2131165184;

    public static int lowerA0 = 2131165241;

    public static int lowerA1 = 2131165298;

    public static int lowerA2 = 2131165356;

    public static int lowerA3 = 2131165412;

    public static int lowerA4 = 2131165470;

    public static int lowerA5 = 2131165527;

    public static int lowerA6 = 2131165584;

    public static int lowerA7 = 2131165641;

    public static int lowerA8 = 2131165699;

    public static int lowerA9 = 2131165755;

    public static int lowerAa = 2131165828;

    public static int lowerAb = 2131165908;

    /**
     * lowerB at 2131165186 is two above lowerA, and lowerB9 (2131165757) is two above lowerA9
     * (2131165755). The a suffix steps by two per letter across all lowercase groups: lowerAa
     * 2131165828, lowerBa 2131165830, on up to lowerZa 2131165878.
     */
    public static int lowerB = 2131165186;

    public static int lowerB0 = 2131165242;

    public static int lowerB1 = 2131165299;

    public static int lowerB2 = 2131165357;

    public static int lowerB3 = 2131165413;

    public static int lowerB4 = 2131165471;

    public static int lowerB5 = 2131165528;

    public static int lowerB6 = 2131165585;

    public static int lowerB7 = 2131165642;

    public static int lowerB8 = 2131165700;

    public static int lowerB9 = 2131165757;

    public static int lowerBa = 2131165830;

    public static int lowerBb = 2131165909;

    /**
     * lowerC3 (2131165415) and lowerC5 (2131165587) are two above lowerB3 and lowerB5.
     */
    public static int lowerC = 2131165187;

    public static int lowerC0 = 2131165243;

    public static int lowerC1 = 2131165300;

    public static int lowerC2 = 2131165358;

    public static int lowerC3 = 2131165415;

    public static int lowerC4 = 2131165472;

    public static int lowerC5 = 2131165529;

    public static int lowerC6 = 2131165587;

    public static int lowerC7 = 2131165643;

    public static int lowerC8 = 2131165701;

    public static int lowerC9 = 2131165758;

    public static int lowerCa = 2131165832;

    public static int lowerCb = 2131165910;

    /**
     * lowerD0 at 2131165245 is two above lowerC0 at 2131165243; the rest of D, apart from the a
     * suffix, is one above C.
     */
    public static int lowerD = 2131165188;

    public static int lowerD0 = 2131165245;

    public static int lowerD1 = 2131165301;

    public static int lowerD2 = 2131165359;

    public static int lowerD3 = 2131165416;

    public static int lowerD4 = 2131165473;

    public static int lowerD5 = 2131165530;

    public static int lowerD6 = 2131165588;

    public static int lowerD7 = 2131165644;

    public static int lowerD8 = 2131165702;

    public static int lowerD9 = 2131165759;

    public static int lowerDa = 2131165834;

    public static int lowerDb = 2131165911;

    /**
     * lowerE is one above lowerD at every suffix except a, where the lowercase two-step applies
     * (lowerEa 2131165836).
     */
    public static int lowerE = 2131165189;

    public static int lowerE0 = 2131165246;

    public static int lowerE1 = 2131165302;

    public static int lowerE2 = 2131165360;

    public static int lowerE3 = 2131165417;

    public static int lowerE4 = 2131165474;

    public static int lowerE5 = 2131165531;

    public static int lowerE6 = 2131165589;

    public static int lowerE7 = 2131165645;

    public static int lowerE8 = 2131165703;

    public static int lowerE9 = 2131165760;

    public static int lowerEa = 2131165836;

    public static int lowerEb = 2131165912;

    /**
     * lowerF7 at 2131165647 is two above lowerE7 at 2131165645.
     */
    public static int lowerF = 2131165190;

    public static int lowerF0 = 2131165247;

    public static int lowerF1 = 2131165303;

    public static int lowerF2 = 2131165361;

    public static int lowerF3 = 2131165418;

    public static int lowerF4 = 2131165475;

    public static int lowerF5 = 2131165532;

    public static int lowerF6 = 2131165590;

    public static int lowerF7 = 2131165647;

    public static int lowerF8 = 2131165704;

    public static int lowerF9 = 2131165761;

    public static int lowerFa = 2131165838;

    public static int lowerFb = 2131165913;

    /**
     * lowerG1 (2131165305) and lowerG4 (2131165477) are two above lowerF1 and lowerF4.
     */
    public static int lowerG = 2131165191;

    public static int lowerG0 = 2131165248;

    public static int lowerG1 = 2131165305;

    public static int lowerG2 = 2131165362;

    public static int lowerG3 = 2131165419;

    public static int lowerG4 = 2131165477;

    public static int lowerG5 = 2131165533;

    public static int lowerG6 = 2131165591;

    public static int lowerG7 = 2131165648;

    public static int lowerG8 = 2131165705;

    public static int lowerG9 = 2131165762;

    public static int lowerGa = 2131165840;

    public static int lowerGb = 2131165914;

    /**
     * lowerH1 at 2131165307 is two above lowerG1 at 2131165305, so suffix 1 steps by two for two
     * letters running.
     */
    public static int lowerH = 2131165192;

    public static int lowerH0 = 2131165249;

    public static int lowerH1 = 2131165307;

    public static int lowerH2 = 2131165363;

    public static int lowerH3 = 2131165420;

    public static int lowerH4 = 2131165478;

    public static int lowerH5 = 2131165534;

    public static int lowerH6 = 2131165592;

    public static int lowerH7 = 2131165649;

    public static int lowerH8 = 2131165706;

    public static int lowerH9 = 2131165763;

    public static int lowerHa = 2131165842;

    public static int lowerHb = 2131165915;

    /**
     * lowerI is one above lowerH at every suffix except a; for example, lowerI9 is 2131165764
     * against lowerH9 at 2131165763.
     */
    public static int lowerI = 2131165193;

    public static int lowerI0 = 2131165250;

    public static int lowerI1 = 2131165308;

    public static int lowerI2 = 2131165364;

    public static int lowerI3 = 2131165421;

    public static int lowerI4 = 2131165479;

    public static int lowerI5 = 2131165535;

    public static int lowerI6 = 2131165593;

    public static int lowerI7 = 2131165650;

    public static int lowerI8 = 2131165707;

    public static int lowerI9 = 2131165764;

    public static int lowerIa = 2131165844;

    public static int lowerIb = 2131165916;

    /**
     * lowerJ5 (2131165537) and lowerJ8 (2131165709) are two above lowerI5 and lowerI8.
     */
    public static int lowerJ = 2131165194;

    public static int lowerJ0 = 2131165251;

    public static int lowerJ1 = 2131165309;

    public static int lowerJ2 = 2131165365;

    public static int lowerJ3 = 2131165422;

    public static int lowerJ4 = 2131165480;

    public static int lowerJ5 = 2131165537;

    public static int lowerJ6 = 2131165594;

    public static int lowerJ7 = 2131165651;

    public static int lowerJ8 = 2131165709;

    public static int lowerJ9 = 2131165765;

    public static int lowerJa = 2131165846;

    public static int lowerJb = 2131165917;

    /**
     * lowerK2 at 2131165367 is two above lowerJ2 at 2131165365.
     */
    public static int lowerK = 2131165195;

    public static int lowerK0 = 2131165252;

    public static int lowerK1 = 2131165310;

    public static int lowerK2 = 2131165367;

    public static int lowerK3 = 2131165423;

    public static int lowerK4 = 2131165481;

    public static int lowerK5 = 2131165538;

    public static int lowerK6 = 2131165595;

    public static int lowerK7 = 2131165652;

    public static int lowerK8 = 2131165710;

    public static int lowerK9 = 2131165766;

    public static int lowerKa = 2131165848;

    public static int lowerKb = 2131165918;

    /**
     * lowerL at 2131165197 is two above lowerK at 2131165195; each other L member except lowerLa
     * is one above K.
     */
    public static int lowerL = 2131165197;

    public static int lowerL0 = 2131165253;

    public static int lowerL1 = 2131165311;

    public static int lowerL2 = 2131165368;

    public static int lowerL3 = 2131165424;

    public static int lowerL4 = 2131165482;

    public static int lowerL5 = 2131165539;

    public static int lowerL6 = 2131165596;

    public static int lowerL7 = 2131165653;

    public static int lowerL8 = 2131165711;

    public static int lowerL9 = 2131165767;

    public static int lowerLa = 2131165850;

    public static int lowerLb = 2131165919;

    /**
     * lowerM9 at 2131165769 is two above lowerL9 at 2131165767.
     */
    public static int lowerM = 2131165198;

    public static int lowerM0 = 2131165254;

    public static int lowerM1 = 2131165312;

    public static int lowerM2 = 2131165369;

    public static int lowerM3 = 2131165425;

    public static int lowerM4 = 2131165483;

    public static int lowerM5 = 2131165540;

    public static int lowerM6 = 2131165597;

    public static int lowerM7 = 2131165654;

    public static int lowerM8 = 2131165712;

    public static int lowerM9 = 2131165769;

    public static int lowerMa = 2131165852;

    public static int lowerMb = 2131165920;

    /**
     * lowerN3 (2131165427) and lowerN6 (2131165599) are two above lowerM3 and lowerM6.
     */
    public static int lowerN = 2131165199;

    public static int lowerN0 = 2131165255;

    public static int lowerN1 = 2131165313;

    public static int lowerN2 = 2131165370;

    public static int lowerN3 = 2131165427;

    public static int lowerN4 = 2131165484;

    public static int lowerN5 = 2131165541;

    public static int lowerN6 = 2131165599;

    public static int lowerN7 = 2131165655;

    public static int lowerN8 = 2131165713;

    public static int lowerN9 = 2131165770;

    public static int lowerNa = 2131165854;

    public static int lowerNb = 2131165921;

    /**
     * lowerO0 (2131165257) and lowerO3 (2131165429) are two above lowerN0 and lowerN3, so suffix 3
     * steps by two for N and O in a row.
     */
    public static int lowerO = 2131165200;

    public static int lowerO0 = 2131165257;

    public static int lowerO1 = 2131165314;

    public static int lowerO2 = 2131165371;

    public static int lowerO3 = 2131165429;

    public static int lowerO4 = 2131165485;

    public static int lowerO5 = 2131165542;

    public static int lowerO6 = 2131165600;

    public static int lowerO7 = 2131165656;

    public static int lowerO8 = 2131165714;

    public static int lowerO9 = 2131165771;

    public static int lowerOa = 2131165856;

    public static int lowerOb = 2131165922;

    /**
     * P adds nothing beyond the a-suffix two-step: each other lowerP member is one above its O
     * counterpart, as with lowerPb at 2131165923.
     */
    public static int lowerP = 2131165201;

    public static int lowerP0 = 2131165258;

    public static int lowerP1 = 2131165315;

    public static int lowerP2 = 2131165372;

    public static int lowerP3 = 2131165430;

    public static int lowerP4 = 2131165486;

    public static int lowerP5 = 2131165543;

    public static int lowerP6 = 2131165601;

    public static int lowerP7 = 2131165657;

    public static int lowerP8 = 2131165715;

    public static int lowerP9 = 2131165772;

    public static int lowerPa = 2131165858;

    public static int lowerPb = 2131165923;

    /**
     * lowerQ7 at 2131165659 is two above lowerP7 at 2131165657.
     */
    public static int lowerQ = 2131165202;

    public static int lowerQ0 = 2131165259;

    public static int lowerQ1 = 2131165316;

    public static int lowerQ2 = 2131165373;

    public static int lowerQ3 = 2131165431;

    public static int lowerQ4 = 2131165487;

    public static int lowerQ5 = 2131165544;

    public static int lowerQ6 = 2131165602;

    public static int lowerQ7 = 2131165659;

    public static int lowerQ8 = 2131165716;

    public static int lowerQ9 = 2131165773;

    public static int lowerQa = 2131165860;

    public static int lowerQb = 2131165924;

    /**
     * lowerR4 at 2131165489 is two above lowerQ4 at 2131165487.
     */
    public static int lowerR = 2131165203;

    public static int lowerR0 = 2131165260;

    public static int lowerR1 = 2131165317;

    public static int lowerR2 = 2131165374;

    public static int lowerR3 = 2131165432;

    public static int lowerR4 = 2131165489;

    public static int lowerR5 = 2131165545;

    public static int lowerR6 = 2131165603;

    public static int lowerR7 = 2131165660;

    public static int lowerR8 = 2131165717;

    public static int lowerR9 = 2131165774;

    public static int lowerRa = 2131165862;

    public static int lowerRb = 2131165925;

    /**
     * lowerS1 at 2131165319 is two above lowerR1 at 2131165317.
     */
    public static int lowerS = 2131165204;

    public static int lowerS0 = 2131165261;

    public static int lowerS1 = 2131165319;

    public static int lowerS2 = 2131165375;

    public static int lowerS3 = 2131165433;

    public static int lowerS4 = 2131165490;

    public static int lowerS5 = 2131165546;

    public static int lowerS6 = 2131165604;

    public static int lowerS7 = 2131165661;

    public static int lowerS8 = 2131165718;

    public static int lowerS9 = 2131165775;

    public static int lowerSa = 2131165864;

    public static int lowerSb = 2131165926;

    /**
     * lowerT follows lowerS by one at every suffix except a, for example lowerT0 at 2131165262
     * after lowerS0 at 2131165261.
     */
    public static int lowerT = 2131165205;

    public static int lowerT0 = 2131165262;

    public static int lowerT1 = 2131165320;

    public static int lowerT2 = 2131165376;

    public static int lowerT3 = 2131165434;

    public static int lowerT4 = 2131165491;

    public static int lowerT5 = 2131165547;

    public static int lowerT6 = 2131165605;

    public static int lowerT7 = 2131165662;

    public static int lowerT8 = 2131165719;

    public static int lowerT9 = 2131165776;

    public static int lowerTa = 2131165866;

    public static int lowerTb = 2131165927;

    /**
     * lowerU5 (2131165549) and lowerU8 (2131165721) are two above lowerT5 and lowerT8.
     */
    public static int lowerU = 2131165206;

    public static int lowerU0 = 2131165263;

    public static int lowerU1 = 2131165321;

    public static int lowerU2 = 2131165377;

    public static int lowerU3 = 2131165435;

    public static int lowerU4 = 2131165492;

    public static int lowerU5 = 2131165549;

    public static int lowerU6 = 2131165606;

    public static int lowerU7 = 2131165663;

    public static int lowerU8 = 2131165721;

    public static int lowerU9 = 2131165777;

    public static int lowerUa = 2131165868;

    public static int lowerUb = 2131165928;

    /**
     * lowerV2 (2131165379) and lowerV5 (2131165551) are two above lowerU2 and lowerU5.
     */
    public static int lowerV = 2131165207;

    public static int lowerV0 = 2131165264;

    public static int lowerV1 = 2131165322;

    public static int lowerV2 = 2131165379;

    public static int lowerV3 = 2131165436;

    public static int lowerV4 = 2131165493;

    public static int lowerV5 = 2131165551;

    public static int lowerV6 = 2131165607;

    public static int lowerV7 = 2131165664;

    public static int lowerV8 = 2131165722;

    public static int lowerV9 = 2131165778;

    public static int lowerVa = 2131165870;

    public static int lowerVb = 2131165929;

    /**
     * lowerW at 2131165209 is two above lowerV at 2131165207; each other W member except lowerWa
     * is one above V.
     */
    public static int lowerW = 2131165209;

    public static int lowerW0 = 2131165265;

    public static int lowerW1 = 2131165323;

    public static int lowerW2 = 2131165380;

    public static int lowerW3 = 2131165437;

    public static int lowerW4 = 2131165494;

    public static int lowerW5 = 2131165552;

    public static int lowerW6 = 2131165608;

    public static int lowerW7 = 2131165665;

    public static int lowerW8 = 2131165723;

    public static int lowerW9 = 2131165779;

    public static int lowerWa = 2131165872;

    public static int lowerWb = 2131165930;

    /**
     * lowerX9 at 2131165781 is two above lowerW9 at 2131165779.
     */
    public static int lowerX = 2131165210;

    public static int lowerX0 = 2131165266;

    public static int lowerX1 = 2131165324;

    public static int lowerX2 = 2131165381;

    public static int lowerX3 = 2131165438;

    public static int lowerX4 = 2131165495;

    public static int lowerX5 = 2131165553;

    public static int lowerX6 = 2131165609;

    public static int lowerX7 = 2131165666;

    public static int lowerX8 = 2131165724;

    public static int lowerX9 = 2131165781;

    public static int lowerXa = 2131165874;

    public static int lowerXb = 2131165931;

    /**
     * lowerY6 at 2131165611 is two above lowerX6 at 2131165609.
     */
    public static int lowerY = 2131165211;

    public static int lowerY0 = 2131165267;

    public static int lowerY1 = 2131165325;

    public static int lowerY2 = 2131165382;

    public static int lowerY3 = 2131165439;

    public static int lowerY4 = 2131165496;

    public static int lowerY5 = 2131165554;

    public static int lowerY6 = 2131165611;

    public static int lowerY7 = 2131165667;

    public static int lowerY8 = 2131165725;

    public static int lowerY9 = 2131165782;

    public static int lowerYa = 2131165876;

    public static int lowerYb = 2131165932;

    /**
     * lowerZ0 (2131165269) and lowerZ3 (2131165441) are two above lowerY0 and lowerY3. Each Z
     * member sits one below the upperA member with the same suffix, such as lowerZb at 2131165933
     * and upperAb at 2131165934.
     */
    public static int lowerZ = 2131165212;

    public static int lowerZ0 = 2131165269;

    public static int lowerZ1 = 2131165326;

    public static int lowerZ2 = 2131165383;

    public static int lowerZ3 = 2131165441;

    public static int lowerZ4 = 2131165497;

    public static int lowerZ5 = 2131165555;

    public static int lowerZ6 = 2131165612;

    public static int lowerZ7 = 2131165668;

    public static int lowerZ8 = 2131165726;

    public static int lowerZ9 = 2131165783;

    public static int lowerZa = 2131165878;

    public static int lowerZb = 2131165933;
  }

  /**
   * SecondaryIds holds four fields whose values run consecutively in letter order from 2131427731
   * to 2131427734. Its smallest value is 261788 above upperJb (2131427731 minus 2131165943), so no
   * value here equals one in PrimaryIds.
   */
  public static final class SecondaryIds {
    /**
     * These names repeat lowerA to lowerD from PrimaryIds but hold different numbers, so callers
     * must qualify them with the holder class: SecondaryIds.lowerA is 2131427731 while
     * PrimaryIds.lowerA is 2131165184.
     */
    public static int lowerA = 2131427731;

    public static int lowerB = 2131427732;

    public static int lowerC = 2131427733;

    public static int lowerD = 2131427734;
  }

  /**
   * TertiaryIds holds two fields 153 apart (2131624161 minus 2131624008). Its smaller value
   * exceeds SecondaryIds.lowerD by 196274, so it shares no value with either other class.
   */
  public static final class TertiaryIds {
    public static int lowerA = 2131624008;

    /**
     * lowerB is the largest value in Resources2 and is still 15859486 below Integer.MAX_VALUE, so
     * every value declared here fits as a positive int.
     */
    public static int lowerB = 2131624161;
  }
}
