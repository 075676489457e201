package app.res;

/**
 * Class containing string ids.
 */
@SuppressWarnings("unused")
public final class StringIds {

  /**
   * As with view ids, callers hold copies of these constant values, so recompile them after any
   * change. No two names here share a value. The plain upper-case names count up by one from
   * stringIdA = 2131953188 to stringIdZ = 2131953213.
   */
  public static final int stringIdA = 2131953188;

  /**
   * The upper-case "0" names do not form one unbroken run. stringIdA0 to stringIdN0 cover
   * 2131953240 to 2131953253, and stringIdO0 resumes at 2131953257, skipping three values. Letter
   * position alone does not give these values.
   */
  public static final int stringIdA0 = 2131953240;

  /**
   * stringIdLowerA, stringIdLowerB, stringIdLowerC and stringIdLowerD stand apart from the run
   * formed by stringIdLowerE to stringIdLowerZ (2131953166 to 2131953187), and apart from each
   * other.
   */
  public static final int stringIdLowerA = 2131951665;

  /**
   * The lower-case "0" names count up by one from 2131953214 to 2131953239. This places them
   * between the plain upper-case run and the upper-case "0" run.
   */
  public static final int stringIdLowerA0 = 2131953214;

  /**
   * The lower-case "1" names count up by one from 2131953269 to stringIdLowerW1 = 2131953291. This
   * run starts right after stringIdZ0 = 2131953268.
   */
  public static final int stringIdLowerA1 = 2131953269;

  public static final int stringIdB = 2131953189;

  public static final int stringIdB0 = 2131953241;

  public static final int stringIdLowerB = 2131951705;

  public static final int stringIdLowerB0 = 2131953215;

  public static final int stringIdLowerB1 = 2131953270;

  public static final int stringIdC = 2131953190;

  public static final int stringIdC0 = 2131953242;

  public static final int stringIdLowerC = 2131952683;

  public static final int stringIdLowerC0 = 2131953216;

  public static final int stringIdLowerC1 = 2131953271;

  public static final int stringIdD = 2131953191;

  public static final int stringIdD0 = 2131953243;

  public static final int stringIdLowerD = 2131953086;

  public static final int stringIdLowerD0 = 2131953217;

  public static final int stringIdLowerD1 = 2131953272;

  public static final int stringIdE = 2131953192;

  public static final int stringIdE0 = 2131953244;

  public static final int stringIdLowerE = 2131953166;

  public static final int stringIdLowerE0 = 2131953218;

  public static final int stringIdLowerE1 = 2131953273;

  public static final int stringIdF = 2131953193;

  public static final int stringIdF0 = 2131953245;

  public static final int stringIdLowerF = 2131953167;

  public static final int stringIdLowerF0 = 2131953219;

  public static final int stringIdLowerF1 = 2131953274;

  public static final int stringIdG = 2131953194;

  public static final int stringIdG0 = 2131953246;

  public static final int stringIdLowerG = 2131953168;

  public static final int stringIdLowerG0 = 2131953220;

  public static final int stringIdLowerG1 = 2131953275;

  public static final int stringIdH = 2131953195;

  public static final int stringIdH0 = 2131953247;

  public static final int stringIdLowerH = 2131953169;

  public static final int stringIdLowerH0 = 2131953221;

  public static final int stringIdLowerH1 = 2131953276;

  public static final int stringIdI = 2131953196;

  public static final int stringIdI0 = 2131953248;

  public static final int stringIdLowerI = 2131953170;

  public static final int stringIdLowerI0 = 2131953222;

  public static final int stringIdLowerI1 = 2131953277;

  public static final int stringIdJ = 2131953197;

  public static final int stringIdJ0 = 2131953249;

  public static final int stringIdLowerJ = 2131953171;

  public static final int stringIdLowerJ0 = 2131953223;

  public static final int stringIdLowerJ1 = 2131953278;

  public static final int stringIdK = 2131953198;

  public static final int stringIdK0 = 2131953250;

  public static final int stringIdLowerK = 2131953172;

  public static final int stringIdLowerK0 = 2131953224;

  public static final int stringIdLowerK1 = 2131953279;

  public static final int stringIdL = 2131953199;

  public static final int stringIdL0 = 2131953251;

  public static final int stringIdLowerL = 2131953173;

  public static final int stringIdLowerL0 = 2131953225;

  public static final int stringIdLowerL1 = 2131953280;

  public static final int stringIdM = 2131953200;

  public static final int stringIdM0 = 2131953252;

  public static final int stringIdLowerM = 2131953174;

  public static final int stringIdLowerM0 = 2131953226;

  public static final int stringIdLowerM1 = 2131953281;

  public static final int stringIdN = 2131953201;

  public static final int stringIdN0 = 2131953253;

  public static final int stringIdLowerN = 2131953175;

  public static final int stringIdLowerN0 = 2131953227;

  public static final int stringIdLowerN1 = 2131953282;

  public static final int stringIdO = 2131953202;

  public static final int stringIdO0 = 2131953257;

  public static final int stringIdLowerO = 2131953176;

  public static final int stringIdLowerO0 = 2131953228;

  public static final int stringIdLowerO1 = 2131953283;

  public static final int stringIdP = 2131953203;

  public static final int stringIdP0 = 2131953258;

  public static final int stringIdLowerP = 2131953177;

  public static final int stringIdLowerP0 = 2131953229;

  public static final int stringIdLowerP1 = 2131953284;

  public static final int stringIdQ = 2131953204;

  public static final int stringIdQ0 = 2131953259;

  public static final int stringIdLowerQ = 2131953178;

  public static final int stringIdLowerQ0 = 2131953230;

  public static final int stringIdLowerQ1 = 2131953285;

  public static final int stringIdR = 2131953205;

  public static final int stringIdR0 = 2131953260;

  public static final int stringIdLowerR = 2131953179;

  public static final int stringIdLowerR0 = 2131953231;

  public static final int stringIdLowerR1 = 2131953286;

  public static final int stringIdS = 2131953206;

  public static final int stringIdS0 = 2131953261;

  public static final int stringIdLowerS = 2131953180;

  public static final int stringIdLowerS0 = 2131953232;

  public static final int stringIdLowerS1 = 2131953287;

  public static final int stringIdT = 2131953207;

  public static final int stringIdT0 = 2131953262;

  public static final int stringIdLowerT = 2131953181;

  public static final int stringIdLowerT0 = 2131953233;

  public static final int stringIdLowerT1 = 2131953288;

  public static final int stringIdU = 2131953208;

  public static final int stringIdU0 = 2131953263;

  public static final int stringIdLowerU = 2131953182;

  public static final int stringIdLowerU0 = 2131953234;

  public static final int stringIdLowerU1 = 2131953289;

  public static final int stringIdV = 2131953209;

  public static final int stringIdV0 = 2131953264;

  public static final int stringIdLowerV = 2131953183;

  public static final int stringIdLowerV0 = 2131953235;

  public static final int stringIdLowerV1 = 2131953290;

  public static final int stringIdW = 2131953210;

  public static final int stringIdW0 = 2131953265;

  public static final int stringIdLowerW = 2131953184;

  public static final int stringIdLowerW0 = 2131953236;

  public static final int stringIdLowerW1 = 2131953291;

  public static final int stringIdX = 2131953211;

  public static final int stringIdX0 = 2131953266;

  public static final int stringIdLowerX = 2131953185;

  public static final int stringIdLowerX0 = 2131953237;

  /**
   * This value is out of the lower-case "1" run, which ends at 2131953291. stringIdLowerY and
   * stringIdLowerZ have no "1" name.
   */
  public static final int stringIdLowerX1 = 2131953473;

  public static final int stringIdY = 2131953212;

  public static final int stringIdY0 = 2131953267;

  public static final int stringIdLowerY = 2131953186;

  public static final int stringIdLowerY0 = 2131953238;

  public static final int stringIdZ = 2131953213;

  public static final int stringIdZ0 = 2131953268;

  public static final int stringIdLowerZ = 2131953187;

  public static final int stringIdLowerZ0 = 2131953239;
}
