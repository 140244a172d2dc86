package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class TextCursor extends CodePointReader {
    public TextCursor(String text) {
        super(text);
    }
}
