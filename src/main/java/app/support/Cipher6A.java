package app.support;

// Stand-in for the hidden-string machinery: it walks the code points of its text, as CodePointReader does.
public class Cipher6A extends CodePointReader {
    public Cipher6A(String text) {
        super(text);
    }

    public boolean isAvailable() {
        return hasNext();
    }

    public int nextSlice() {
        return next();
    }
}
