package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text.
public class CodePointCursor {
    private final String text;
    private int index;

    public CodePointCursor(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int nextChar() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }

    public int next() {
        return nextChar();
    }
}
