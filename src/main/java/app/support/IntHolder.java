package app.support;

public class IntHolder {
	public static int value = 0; 
}
