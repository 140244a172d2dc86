package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text.
public class StringCursor2 {
    private final String text;
    private int index;

    public StringCursor2(String text) {
        this.text = text;
    }

    public int getNextId() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public boolean hasNext() {
        return index < text.length();
    }
}
