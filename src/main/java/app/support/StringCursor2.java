package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class StringCursor2 extends CodePointReader {
    public StringCursor2(String text) {
        super(text);
    }

    public int getNextId() {
        return next();
    }
}
