package app.support;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public class MatrixProperty extends Property<ImageView, Matrix>{

    public final Matrix matrix = new Matrix();

    public MatrixProperty() {
        super(Matrix.class, decodeName());
    }

    // Builds the property name from its encoded form.
    private static String decodeName() {
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffda56);
        int[] decoded = new int["".length()];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            int value = codec.toValue(codePoint);
            short[] keys = KeyTable.values;
            decoded[length] = codec.toCodePoint((keys[length % keys.length] ^ key + key + length) + value);
            length++;
        }
        return new String(decoded, 0, length);
    }

    @Override
    public void set(ImageView imageView, Matrix matrix) {
        imageView.setImageMatrix(matrix);
    }

    @Override
    public Matrix get(ImageView imageView) {
        matrix.set(imageView.getImageMatrix());
        return matrix;
    }
}
