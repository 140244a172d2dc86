/*
 * Decides which classes and fields are skipped during JSON conversion. It checks modifier bits,
 * Since/Until version annotations, Expose flags, inner, anonymous and local types, and separate
 * ExclusionStrategy lists for serialization and deserialization. createRequest returns null for
 * types kept in both directions; otherwise it returns a LazyTypeAdapter told which directions to
 * skip.
 */
package app.support;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.Since;
import com.google.gson.annotations.Until;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public final class Excluder implements AdapterFactory, Cloneable {
    public static final Excluder DEFAULT = new Excluder();
    /**
     * When true, excludeField drops any field lacking an Expose annotation that enables the
     * current direction.
     */
    public boolean excludeFieldsWithoutExpose;
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();
    /**
     * -1.0 disables all Since/Until version checks.
     */
    public double version = -1.0d;
    /**
     * 136 is Modifier.TRANSIENT (128) plus Modifier.STATIC (8); fields with either bit are
     * excluded.
     */
    public int modifiers = 136;
    public boolean serializeInnerClasses = true;

    @Override // java.lang.Object
    public Excluder clone() {
        try {
            // super.clone is shallow, so a copy shares the same strategy list objects as the
            // original.
            return (Excluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override // app.support.AdapterFactory
    public <T> TypeAdapter<T> createRequest(Serializer serializer, TypeToken<T> typeToken) {
        Class<? super T> rawType = typeToken.getRawType();
        boolean excludeClassDefault = excludeClassDefault(rawType);
        // z means skip when serializing and z2 skip when deserializing; note the LazyTypeAdapter
        // constructor takes them in the order z2, z.
        boolean z = excludeClassDefault || excludeByStrategy(rawType, true);
        boolean z2 = excludeClassDefault || excludeByStrategy(rawType, false);
        if (!z && !z2) {
            return null;
        }
        return new LazyTypeAdapter(this, z2, z, serializer, typeToken);
    }

    public boolean excludeField(Field field, boolean z) {
        // Any shared bit excludes; a static field gives 8 & 136 = 8, which is nonzero.
        if ((this.modifiers & field.getModifiers()) != 0) {
            return true;
        }
        if (this.version != -1.0d && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
            return true;
        }
        if (field.isSynthetic()) {
            return true;
        }
        if (this.excludeFieldsWithoutExpose) {
            Expose expose = field.getAnnotation(Expose.class);
            // z picks the serialize flag, otherwise the deserialize flag applies.
            if (expose == null || (z ? !expose.serialize() : !expose.deserialize())) {
                return true;
            }
        }
        // These checks look at the field's declared type, not at the class that declares the
        // field.
        if (!this.serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }
        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }
        List<ExclusionStrategy> list = z ? this.serializationStrategies : this.deserializationStrategies;
        if (!list.isEmpty()) {
            FieldAttributes fieldAttributes = new FieldAttributes(field);
            for (ExclusionStrategy strategy : list) {
                if (strategy.shouldSkipField(fieldAttributes)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean excludeClassDefault(Class<?> clazz) {
        if (this.version != -1.0d && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }
        if (!this.serializeInnerClasses && isInnerClass(clazz)) {
            return true;
        }
        if (isAnonymousOrLocal(clazz)) {
            return true;
        }
        return false;
    }

    public boolean excludeClass(Class<?> clazz, boolean z) {
        return excludeClassDefault(clazz) || excludeByStrategy(clazz, z);
    }

    private boolean excludeByStrategy(Class<?> clazz, boolean z) {
        for (ExclusionStrategy strategy : z ? this.serializationStrategies : this.deserializationStrategies) {
            if (strategy.shouldSkipClass(clazz)) {
                return true;
            }
        }
        return false;
    }

    private boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enums are exempt because an enum constant with a body compiles to an anonymous class.
        return !Enum.class.isAssignableFrom(clazz) && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    private boolean isInnerClass(Class<?> clazz) {
        return clazz.isMemberClass() && !isStaticClass(clazz);
    }

    private boolean isStaticClass(Class<?> clazz) {
        // 8 is Modifier.STATIC.
        return (clazz.getModifiers() & 8) != 0;
    }

    private boolean isValidVersion(Since since, Until until) {
        return isSinceValid(since) && isUntilValid(until);
    }

    private boolean isSinceValid(Since since) {
        // With version 1.5, @Since(2.0) is excluded while @Since(1.5) is kept, since only a value
        // greater than the version fails.
        return since == null || !(since.value() > this.version);
    }

    private boolean isUntilValid(Until until) {
        // Until is exclusive: with version 1.5, @Until(1.5) is excluded and @Until(2.0) is kept.
        return until == null || !(until.value() <= this.version);
    }
}
