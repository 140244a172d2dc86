package app.support;

public class Counter {
    public static int count = 0;
}
