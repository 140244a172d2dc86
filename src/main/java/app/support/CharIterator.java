package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class CharIterator extends CodePointReader {
    public CharIterator(String text) {
        super(text);
    }

    public int nextChar() {
        return next();
    }
}
