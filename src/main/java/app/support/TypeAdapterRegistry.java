/*
 * Holds shared, statically built serialization adapters and the factories that register them by
 * type. Most factory fields are created from an adapter field declared before them, through one of
 * four helpers that differ in the classes they receive: one class, a primitive with its boxed
 * class, a class with one subtype, or a supertype. Some adapters, such as those for long, float,
 * double, BigDecimal and BigInteger, get no factory here and are exposed only as fields.
 */
package app.support;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public final class TypeAdapterRegistry {

  /**
   * The nullSafe() wrapper is what gets stored and registered, not the raw adapter; the same
   * pattern holds for the other nullSafe fields.
   */
  public static final TypeAdapter<Class> CLASS_ADAPTER =
      new UnsupportedClassAdapter().nullSafe();
  /**
   * Static fields initialize in order, so each factory receives the adapter field already assigned
   * above it.
   */
  public static final AdapterFactory CLASS_FACTORY = newFactory(Class.class, CLASS_ADAPTER);

  public static final TypeAdapter<BitSet> BITSET_ADAPTER = new BitSetAdapter().nullSafe();
  public static final AdapterFactory BITSET_FACTORY = newFactory(BitSet.class, BITSET_ADAPTER);

  public static final TypeAdapter<Boolean> BOOLEAN_ADAPTER = new BooleanTypeAdapter();
  /**
   * A second Boolean adapter that no factory in this class uses.
   */
  public static final TypeAdapter<Boolean> NULL_SAFE_BOOLEAN_ADAPTER = new BooleanTypeAdapter2();
  /**
   * Built from both boolean.class and Boolean.class so one adapter covers the primitive and the
   * boxed type.
   */
  public static final AdapterFactory BOOLEAN_FACTORY
      = newPrimitiveFactory(boolean.class, Boolean.class, BOOLEAN_ADAPTER);

  public static final TypeAdapter<Number> BYTE_ADAPTER = new ByteAdapter();
  public static final AdapterFactory BYTE_FACTORY
      = newPrimitiveFactory(byte.class, Byte.class, BYTE_ADAPTER);

  public static final TypeAdapter<Number> SHORT_ADAPTER = new ShortAdapter();
  public static final AdapterFactory SHORT_FACTORY
      = newPrimitiveFactory(short.class, Short.class, SHORT_ADAPTER);

  public static final TypeAdapter<Number> INTEGER_ADAPTER = new IntegerAdapter();
  public static final AdapterFactory INTEGER_FACTORY
      = newPrimitiveFactory(int.class, Integer.class, INTEGER_ADAPTER);

  public static final TypeAdapter<AtomicInteger> ATOMIC_INTEGER_ADAPTER =
      new AtomicIntegerAdapter().nullSafe();
  public static final AdapterFactory ATOMIC_INTEGER_FACTORY = newFactory(AtomicInteger.class, ATOMIC_INTEGER_ADAPTER);

  public static final TypeAdapter<AtomicBoolean> ATOMIC_BOOLEAN_ADAPTER =
      new AtomicBooleanAdapter().nullSafe();
  public static final AdapterFactory ATOMIC_BOOLEAN_FACTORY = newFactory(AtomicBoolean.class, ATOMIC_BOOLEAN_ADAPTER);

  public static final TypeAdapter<AtomicIntegerArray> ATOMIC_INTEGER_ARRAY_ADAPTER =
      new AtomicIntegerArrayAdapter().nullSafe();
  public static final AdapterFactory ATOMIC_INTEGER_ARRAY_FACTORY
      = newFactory(AtomicIntegerArray.class, ATOMIC_INTEGER_ARRAY_ADAPTER);

  /**
   * Three Number adapters with no factory in this class; they are left for callers to register.
   */
  public static final TypeAdapter<Number> LONG_ADAPTER = new LenientNumberAdapter();
  public static final TypeAdapter<Number> FLOAT_ADAPTER = new NumberAdapter();
  public static final TypeAdapter<Number> DOUBLE_ADAPTER = new NumberTypeAdapter();

  public static final TypeAdapter<Number> NUMBER_ADAPTER = new NumberTypeAdapter3();
  /**
   * Registered against Number.class itself through the single-class helper.
   */
  public static final AdapterFactory NUMBER_FACTORY = newFactory(Number.class, NUMBER_ADAPTER);

  public static final TypeAdapter<Character> CHARACTER_ADAPTER = new CharacterAdapter();
  public static final AdapterFactory CHARACTER_FACTORY
      = newPrimitiveFactory(char.class, Character.class, CHARACTER_ADAPTER);

  public static final TypeAdapter<String> STRING_ADAPTER = new StringTypeAdapter();
  public static final TypeAdapter<BigDecimal> BIG_DECIMAL_ADAPTER = new BigDecimalAdapter();
  public static final TypeAdapter<BigInteger> BIG_INTEGER_ADAPTER = new BigIntegerAdapter();
  /**
   * Of the three adapters above, only the String one is given a factory.
   */
  public static final AdapterFactory STRING_FACTORY = newFactory(String.class, STRING_ADAPTER);

  public static final TypeAdapter<StringBuilder> STRING_BUILDER_ADAPTER = new StringBuilderAdapter();
  public static final AdapterFactory STRING_BUILDER_FACTORY = newFactory(StringBuilder.class, STRING_BUILDER_ADAPTER);

  public static final TypeAdapter<StringBuffer> STRING_BUFFER_ADAPTER = new StringBufferTypeAdapter();
  public static final AdapterFactory STRING_BUFFER_FACTORY = newFactory(StringBuffer.class, STRING_BUFFER_ADAPTER);

  public static final TypeAdapter<URL> URL_ADAPTER = new UrlAdapter();
  public static final AdapterFactory URL_FACTORY = newFactory(URL.class, URL_ADAPTER);
  public static final TypeAdapter<URI> URI_ADAPTER = new UriAdapter();
  public static final AdapterFactory URI_FACTORY = newFactory(URI.class, URI_ADAPTER);
  public static final TypeAdapter<InetAddress> INET_ADDRESS_ADAPTER = new InetAddressAdapter();
  /**
   * Uses the supertype helper, given InetAddress.class as its supertype.
   */
  public static final AdapterFactory INET_ADDRESS_FACTORY = newSuperTypeFactory(InetAddress.class, INET_ADDRESS_ADAPTER);
  public static final TypeAdapter<UUID> UUID_ADAPTER = new UuidAdapter();
  public static final AdapterFactory UUID_FACTORY = newFactory(UUID.class, UUID_ADAPTER);
  public static final TypeAdapter<Currency> CURRENCY_ADAPTER = new CurrencyAdapter().nullSafe();
  public static final AdapterFactory CURRENCY_FACTORY = newFactory(Currency.class, CURRENCY_ADAPTER);

  /**
   * Constructed directly rather than through a helper, like ENUM_FACTORY below.
   */
  public static final AdapterFactory JSON_ELEMENT_FACTORY = new TimestampAdapterFactory();

  public static final TypeAdapter<Calendar> CALENDAR_ADAPTER = new CalendarTypeAdapter();
  /**
   * Passes Calendar.class with GregorianCalendar.class as the one subtype, both paired with
   * CALENDAR_ADAPTER.
   */
  public static final AdapterFactory CALENDAR_FACTORY = newSubtypeFactory(Calendar.class, GregorianCalendar.class, CALENDAR_ADAPTER);

  public static final TypeAdapter<Locale> LOCALE_ADAPTER = new LocaleTypeAdapter();
  public static final AdapterFactory LOCALE_FACTORY = newFactory(Locale.class, LOCALE_ADAPTER);

  public static final TypeAdapter<JsonValue> EXTRA_ADAPTER = new ExtraAdapter();
  public static final AdapterFactory EXTRA_FACTORY = newSuperTypeFactory(JsonValue.class, EXTRA_ADAPTER);

  public static final AdapterFactory ENUM_FACTORY = new EnumAdapterFactory();

  /**
   * Each helper builds a new factory on every call and does no checks of its own; it only forwards
   * its arguments to the matching factory class.
   */
  public static <TT> AdapterFactory newFactory(final Class<TT> type, final TypeAdapter<TT> adapter) {
    return new SingleTypeAdapterFactory3(type, adapter) ;
  }
  /**
   * The TypeAdapter<? super TT> bound lets an adapter for a supertype, such as TypeAdapter<Number>
   * for byte and Byte, be passed.
   */
  public static <TT> AdapterFactory newPrimitiveFactory(
      final Class<TT> unboxedType, final Class<TT> boxedType, final TypeAdapter<? super TT> adapter) {
    return new SingleTypeAdapterFactory(unboxedType, boxedType, adapter);
  }
  public static <TT> AdapterFactory newSubtypeFactory(
      final Class<TT> type, final Class<? extends TT> subtype, final TypeAdapter<? super TT> adapter) {
    return new SingleTypeAdapterFactory2(type, subtype, adapter);
  }
  /**
   * Unlike the others, the adapter type must match superType exactly, as T1.
   */
  public static <T1> AdapterFactory newSuperTypeFactory(
      final Class<T1> superType, final TypeAdapter<T1> adapter) {
    return new SubtypeAdapterFactory(superType, adapter);
  }
}
