package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class CodePointCursor extends CodePointReader {
    public CodePointCursor(String text) {
        super(text);
    }

    public int nextChar() {
        return next();
    }
}
