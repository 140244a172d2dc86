/*
 * Static initializer sets scale to zero, SharedCounter.count to zero and SharedText.text.
 */
package app.support;

public class GlobalState {
    public static String text;
    public static int count;
    public static float scale;

    static {
        SharedCounter.count = 0;
        scale = 0.0f;
        SharedText.text = "";
    }
}
