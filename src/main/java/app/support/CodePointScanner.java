package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class CodePointScanner extends CodePointReader {
    public CodePointScanner(String text) {
        super(text);
    }
}
