package app.support;

public final class LayoutIds2 {
  public static final int layoutId01 = 2131492880;

  public static final int layoutId02 = 2131492948;

  public static final int layoutId03 = 2131492926;

  public static final int layoutId04 = 2131492878;

  public static final int layoutId05 = 2131492946;

  public static final int layoutId06 = 2131492910;

  public static final int layoutId07 = 2131492891;

  public static final int layoutId08 = 2131492883;

  public static final int layoutId09 = 2131492864;

  public static final int layoutId10 = 2131492912;

  public static final int layoutId11 = 2131492871;

  public static final int layoutId12 = 2131492884;

  public static final int layoutId13 = 2131492902;

  public static final int layoutId14 = 2131492909;

  public static final int layoutId15 = 2131492886;

  public static final int layoutId16 = 2131492890;

  public static final int layoutId17 = 2131492908;

  public static final int layoutId18 = 2131492885;

  public static final int layoutId19 = 2131492876;

  public static final int layoutId20 = 2131492939;

  public static final int layoutId21 = 2131492888;

  public static final int layoutId22 = 2131492867;

  public static final int layoutId23 = 2131492887;

  public static final int layoutId24 = 2131492866;

  public static final int layoutId25 = 2131492907;

  public static final int layoutId26 = 2131492870;

  public static final int layoutId27 = 2131492913;

  public static final int layoutId28 = 2131492904;

  public static final int layoutId29 = 2131492911;

  public static final int layoutId30 = 2131492924;

  public static final int layoutId31 = 2131492881;

  public static final int layoutId32 = 2131492949;

  public static final int layoutId33 = 2131492874;

  public static final int layoutId34 = 2131492934;

  public static final int layoutId35 = 2131492865;

  public static final int layoutId36 = 2131492903;

  public static final int layoutId37 = 2131492868;

  public static final int layoutId38 = 2131492879;

  public static final int layoutId39 = 2131492947;

  public static final int layoutId40 = 2131492877;

  public static final int layoutId41 = 2131492940;

  public static final int layoutId42 = 2131492901;

  public static final int layoutId43 = 2131492906;

  public static final int layoutId44 = 2131492875;

  public static final int layoutId45 = 2131492935;

  public static final int layoutId46 = 2131492927;

  public static final int layoutId47 = 2131492889;

  public static final int layoutId48 = 2131492882;

  public static final int layoutId49 = 2131492914;

  public static final int layoutId50 = 2131492872;

  public static final int layoutId51 = 2131492925;

  public static final int layoutId52 = 2131492873;

  public static final int layoutId53 = 2131492905;

  public static final int layoutId54 = 2131492869;
}
