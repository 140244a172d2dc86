package app.support;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Makes reflective members accessible, first by setting their flag field through a
 * reflectively loaded helper, then by falling back to {@link AccessibleObject#setAccessible}.
 */
public final class ReflectionAccessor2 extends ReflectionAccessor {

    public final Object helper;
    public final Field flagField;
    public static Class<?> helperClass;

    public ReflectionAccessor2() {
        helper = loadHelper();
        flagField = findFlagField();
    }

    @Override
    public void makeAccessible(AccessibleObject ao) {
        if (!forceAccessible(ao)) {
            try {
                ao.setAccessible(true);
            } catch (SecurityException e) {
                StringBuilder builder = new StringBuilder();
                // decode the message prefix
                short seed = (short) (10797 ^ KeyProviderA.getKey());
                short shift = (short) (3471 ^ KeyProviderA.getKey());
                int[] prefix = new int["".length()];
                CharCursor prefixCursor = new CharCursor("");
                int n = 0;
                while (prefixCursor.hasNext()) {
                    int c = prefixCursor.next();
                    CharCodec codec = CharCodec.forChar(c);
                    prefix[n] = codec.fromValue(seed + n + codec.toValue(c) - shift);
                    n++;
                }
                builder.append(new String(prefix, 0, n))
                        .append(ao);
                // decode the message suffix
                short suffixSeed = (short) (36435 ^ RandomSource2.nextInt());
                int[] suffix = new int["".length()];
                CharCursor suffixCursor = new CharCursor("");
                int m = 0;
                while (suffixCursor.hasNext()) {
                    int c = suffixCursor.next();
                    CharCodec codec = CharCodec.forChar(c);
                    suffix[m] = codec.fromValue((suffixSeed ^ m) + codec.toValue(c));
                    m++;
                }
                builder.append(new String(suffix, 0, m));
                throw new AppException(builder.toString(), e);
            }
        }
    }

    public boolean forceAccessible(AccessibleObject ao) {
        if (helper == null || flagField == null) {
            return false;
        }
        try {
            Method offsetMethod =
                    helperClass.getMethod(ObjectNameHolder.decodeStringAlt("", (short) (43358 ^ RandomSource2.nextInt())), Field.class);
            long offset = (Long) offsetMethod.invoke(helper, flagField);
            Method setterMethod = helperClass.getMethod(
                    ZipCrcChecker.decodeSubShift("", (short) (25831 ^ RandomSource.nextSeed()), (short) (3335 ^ RandomSource.nextSeed())), Object.class, long.class, boolean.class);
            setterMethod.invoke(helper, ao, offset, true);
            return true;

        } catch (Exception ignored) {
            return false;
        }
    }

    public static Object loadHelper() {
        try {
            helperClass = Class.forName(StringDecoder.decodeShifted("", (short) (31025 ^ SeededRandom.nextInt()), (short) (41303 ^ SeededRandom.nextInt())));
            Field f = helperClass.getDeclaredField(CryptoUtil.decodeStringWithKey("", (short) (12039 ^ MersenneTwister.nextInt()), (short) (18448 ^ MersenneTwister.nextInt())));
            f.setAccessible(true);
            return f.get(null);
        } catch (Exception ignored) {
        }
        return null;
    }

    public static Field findFlagField() {
        try {
            return AccessibleObject.class.getDeclaredField(CryptoUtil.decodeString("", (short) (46682 ^ ShiftRegisterRandom.computeSeed())));
        } catch (NoSuchFieldException ignored) {
            return null;
        }
    }
}
