package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class CharCursor extends CodePointReader {
    public CharCursor(String text) {
        super(text);
    }
}
