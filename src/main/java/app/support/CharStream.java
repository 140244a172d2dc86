package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class CharStream extends CodePointReader {
    public CharStream(String text) {
        super(text);
    }
}
