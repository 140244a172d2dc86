package app.support;

public class Marker3 {
    public Marker3() {
    }
}
