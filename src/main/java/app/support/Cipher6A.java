package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text.
public class Cipher6A {
    private final String text;
    private int index;

    public Cipher6A(String text) {
        this.text = text;
    }

    public boolean isAvailable() {
        return index < text.length();
    }

    public int nextSlice() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
