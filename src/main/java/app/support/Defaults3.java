package app.support;

public class Defaults3 {
  public static String label = "";
  
  public static int count = 0;
  
  public static double ratio = 0.0D;
}
