package app.support;

import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
  public final Type ownerType;
  public final Type rawType;
  public final Type[] typeArguments;

  public ParameterizedTypeImpl(Type ownerType, Type rawType, Type... typeArguments) {
    // Require an owner type if the raw type needs it
    if (rawType instanceof Class<?>) {
      Class<?> rawTypeAsClass = (Class<?>) rawType;
      boolean isStaticOrTopLevelClass =
          Modifier.isStatic(rawTypeAsClass.getModifiers())
              || rawTypeAsClass.getEnclosingClass() == null;
      ArgumentChecks.checkArgument(ownerType != null || isStaticOrTopLevelClass);
    }

    this.ownerType = (ownerType == null) ? null : TypeUtils.canonicalize(ownerType);
    this.rawType = TypeUtils.canonicalize(rawType);
    this.typeArguments = typeArguments.clone();
    for (int t = 0, length = this.typeArguments.length; t < length; t++) {
      ArgumentChecks.checkNotNull(this.typeArguments[t]);
      TypeUtils.checkNotPrimitive(this.typeArguments[t]);
      this.typeArguments[t] = TypeUtils.canonicalize(this.typeArguments[t]);
    }
  }

  @Override
  public Type[] getActualTypeArguments() {
    return typeArguments.clone();
  }

  @Override
  public Type getRawType() {
    return rawType;
  }

  @Override
  public Type getOwnerType() {
    return ownerType;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof ParameterizedType
        && TypeUtils.equalsType(this, (ParameterizedType) other);
  }

  @Override
  public int hashCode() {
    int hashCode = Arrays.hashCode(typeArguments);
    hashCode ^= rawType.hashCode();
    hashCode ^= TypeUtils.hashCodeOrZero(ownerType);
    return hashCode;
  }

  @Override
  public String toString() {
    int length = typeArguments.length;
    if (length == 0) {
      return TypeUtils.typeName(rawType);
    }
    StringBuilder stringBuilder = new StringBuilder(30 * (length + 1));
    stringBuilder.append(TypeUtils.typeName(rawType)).append(
        StringDecoder.decodeKeyed(":", (short) (SeededRandom.nextInt() ^ 0xffffb1b1), (short) (SeededRandom.nextInt() ^ 0xffffe01d))
        ).append(TypeUtils.typeName(typeArguments[0]));
    for (int i = 1; i < length; i++) {
      stringBuilder.append(
          CryptoUtil.decodeString("", (short) (RandomSource2.nextInt() ^ 0xffffb1c2)))
          .append(TypeUtils.typeName(typeArguments[i]));
    }
    return stringBuilder.append(
        StringDecoder.decodeShifted("3", (short) (RandomSource2.nextInt() ^ 0xffffa893), (short) (RandomSource2.nextInt() ^ 0xffffbb34))
        ).toString();
  }
}
