/*
 * Supplies an empty EnumSet for a parameterized set type, taking the enum class from the first
 * type argument. Any other type raises AppException with a decoded message prefix followed by the
 * type's text.
 */
package app.support;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

public class EnumSetInstanceCreator implements ValueSupplier {
    public final Type type;
    public EnumSetInstanceCreator(ObjectConstructorRegistry c,Type type){
        this.type=type;
    }
    @Override
    public Object getValue() {
        // rebuild the encoded error message prefix
        short key = (short) (CodeMask.value() ^ 0xffffbf58);
        short offset = (short) (CodeMask.value() ^ 0xffff8318);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // Each code is lowered by key plus its index and then raised by offset, so the shift
            // changes by one per position.
            codes[n] = codec.fromCode(codec.toCode(c) - (key + n) + offset);
            n++;
        }
        String message = new String(codes, 0, n);
        // For example, EnumSet<TimeUnit> yields TimeUnit.class as argument 0 and returns an empty
        // set. A raw EnumSet, or one whose argument is a type variable, reaches an exception
        // instead.
        if (type instanceof ParameterizedType) {
            Type o = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (o instanceof Class) {
                return EnumSet.noneOf((Class) o);
            } else {
                throw new AppException(message+type.toString());
            }
        } else {
            throw new AppException(message+type.toString());
        }
    }
}
