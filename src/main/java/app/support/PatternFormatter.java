/*
 * Scans a format pattern for % specifiers, works out which argument each one uses, and hands the
 * specifier's bounds to a subclass through appendArgument. In write, indexOfSpecifier finds the
 * next real specifier. The index prefix is then parsed inline, and indexOfLetter finds the
 * conversion letter. The position appendArgument returns is where the next search starts. Literal
 * text goes through appendUnescaped, which turns %% and %n into output. Malformed patterns raise
 * ErrorFormatException with a message built at runtime.
 */
package app.support;

public abstract class PatternFormatter extends ValueWriter {

   /**
    * Computed once when the class loads; appendUnescaped writes it for every %n.
    */
   public static final String lineSeparator = readLineSeparator();

   @Override
   public final void appendTo(StringBuilder result, String value, int start, int end) {
      appendUnescaped(result, value, start, end);
   }

   // Walks every format specifier of the pattern and hands each one to appendArgument.
   @Override
   public final <T> void write(FlagResolver<T> args) throws ErrorFormatException {
      String pattern = args.getTag();
      int patternIndex = indexOfSpecifier(pattern, 0);
      int nextArgIndex = 0;
      // argIndex starts at -1 so that a '<' before any argument has been chosen is rejected.
      // nextArgIndex counts only plain specifiers, so explicit 2$ or < references do not shift
      // later ones.
      int argIndex = -1;
      int index;
      int argIndexEnd;

      // Each pass handles one specifier. The update step finds the conversion letter from
      // argIndexEnd - 1 on, lets appendArgument format the argument, and resumes the search at the
      // index it returns.
      for (; patternIndex >= 0; patternIndex = indexOfSpecifier(pattern, appendArgument(args, argIndex, pattern, patternIndex, index, indexOfLetter(pattern, patternIndex, argIndexEnd - 1)))) {
         index = patternIndex + 1;
         int pos = index;
         int nextId = 0;
         String errNoFormat;
         char intValue;
         while (true) {
            int length = pattern.length();
            errNoFormat = StringDecoder.decodeShifted("", (short) (SeedGenerator.getSeedInt() ^ 0xffff94dd),
                  (short) (SeedGenerator.getSeedInt() ^ 0xffffa7a9));
            // Running out of pattern while still reading digits means there is no conversion, as
            // in a pattern ending with %12.
            if (pos >= length) {
               throw ErrorFormatException.forStart(errNoFormat, pattern, patternIndex);
            }

            argIndexEnd = pos + 1;
            intValue = pattern.charAt(pos);
            // Subtracting '0' as a char makes anything below '0' wrap to a large value, so one
            // unsigned compare tests for a digit. For example, '%' (37) gives 65525 and stops the
            // loop, while '7' gives 7 and continues.
            char digit = (char)(intValue - 48);
            if (digit >= '\n') {
               break;
            }

            nextId = nextId * 10 + digit;
            // The number must stay below 1,000,000; a seventh significant digit pushes it over the
            // limit and throws.
            if (nextId < 1000000) {
               pos = argIndexEnd;
               continue;
            }

            short seedA = (short) (MixSeed.value() ^ 0xffffc7bd);
            short seedB = (short) (MixSeed.value() ^ 0xffffc805);
            int[] buf = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharacterHandler h = CharacterHandler.forCode(ch);
               int mapped = h.mapOut(ch);
               short[] keys = KeyTable.keys;
               buf[n] = h.mapIn(mapped - (keys[n % keys.length] ^ n * seedB + seedA));
               n++;
            }
            throw ErrorFormatException.forRange(new String(buf, 0, n), pattern, patternIndex, argIndexEnd);
         }

         // After the loop, intValue holds the first non-digit and argIndexEnd is one past it. For
         // %2$s, nextId is 2 and '$' is at 2, so argIndex becomes 1 and the letter search starts
         // at 3.
         if (intValue == '$') {
            // A '$' with no digits before it, as in %$s, is rejected.
            if (argIndexEnd - 1 - index == 0) {
               throw ErrorFormatException.forRange(ReflectionHelper.decodeStringB("", (short) (RandomSource2.nextInt() ^ 0xffffd567)), pattern, patternIndex, argIndexEnd);
            }

            // An index with a leading 0, such as %01$s, is rejected, and so is index 0 itself.
            if (pattern.charAt(index) == '0') {
               short seedA = (short) (ShiftSeed.value() ^ 0xffff8d84);
               short seedB = (short) (ShiftSeed.value() ^ 0xffffc99b);
               int[] buf = new int["".length()];
               StringCursor cursor = new StringCursor("");
               int n = 0;
               while (cursor.hasNext()) {
                  int ch = cursor.nextChar();
                  CharacterHandler h = CharacterHandler.forCode(ch);
                  buf[n] = h.mapIn(seedA + n + h.mapOut(ch) - seedB);
                  n++;
               }
               throw ErrorFormatException.forRange(new String(buf, 0, n), pattern, patternIndex, argIndexEnd);
            }

            argIndex = nextId - 1;
            if (argIndexEnd == pattern.length()) {
               throw ErrorFormatException.forStart(errNoFormat, pattern, patternIndex);
            }

            pattern.charAt(argIndexEnd);
            // index now points just past '$'. argIndexEnd is advanced so that argIndexEnd - 1 is
            // that same position.
            index = argIndexEnd;
            argIndexEnd++;
         } else if (intValue == '<') {
            // '<' reuses the previous specifier's argument, so there must already be one.
            if (argIndex == -1) {
               short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffd41e);
               int[] buf = new int["".length()];
               StringCursor cursor = new StringCursor("");
               int n = 0;
               while (cursor.hasNext()) {
                  int ch = cursor.nextChar();
                  CharacterHandler h = CharacterHandler.forCode(ch);
                  buf[n] = h.mapIn(seed + seed + n + h.mapOut(ch));
                  n++;
               }
               throw ErrorFormatException.forRange(new String(buf, 0, n), pattern, patternIndex, argIndexEnd);
            }

            if (argIndexEnd == pattern.length()) {
               throw ErrorFormatException.forStart(errNoFormat, pattern, patternIndex);
            }

            pattern.charAt(argIndexEnd);
            index = argIndexEnd;
            argIndexEnd++;
         } else {
            // Without '$' or '<', the digits stay part of the specifier and the next sequential
            // argument is taken. For %5d, argIndex is 0, specStart is 1 and termIndex is 2.
            argIndex = nextArgIndex;
            nextArgIndex++;
         }
      }
   }

   /**
    * Returns the position of the next % that starts a specifier at or after index, or -1 if there
    * is none. The pairs %% and %n are skipped. For a%%b%d, the pair at 1 is passed over and 4 is
    * returned.
    */
   public static int indexOfSpecifier(String pattern, int index) throws ErrorFormatException {
      while (index < pattern.length()) {
         ++index;
         int percent = index;
         if (pattern.charAt(index - 1) != '%') {
            continue;
         } else if (percent < pattern.length()) {
            char c = pattern.charAt(percent);
            if (c != '%' && c != 'n') {
               return percent - 1;
            }

            index = percent + 1;
         } else {
            // A lone % as the last character cannot start a specifier, and it is reported at its
            // own position.
            int percentIndex = percent - 1;
            short seed = (short) (OffsetSeed.value() ^ 0x2eb3);
            int[] buf = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int n = 0;
            while (cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharacterHandler h = CharacterHandler.forCode(ch);
               buf[n] = h.mapIn(h.mapOut(ch) - (seed + seed + n));
               n++;
            }
            throw ErrorFormatException.forStart(new String(buf, 0, n), pattern, percentIndex);
         }
      }

      return -1;
   }

   /**
    * Returns the first position at or after dollar that holds an ASCII letter, passing over flags
    * and width characters. line is used only as the position reported when no letter is found.
    */
   public static int indexOfLetter(String s, int line, int dollar) throws ErrorFormatException {
      int index = dollar;

      while (true) {
         if (index >= s.length()) {
            String errorMessage = ReflectionHelper.decodeWithOffsets("", (short) (SeededRandom.nextInt() ^ 0xffffba0b), (short) (SeededRandom.nextInt() ^ 0xffffec35));
            throw ErrorFormatException.forStart(errorMessage, s, line);
         }

         // Clearing bit 0x20 folds lower case onto upper case. 'd' (100) becomes 68, and 68 - 65 =
         // 3 is a letter; '-' becomes 13, which wraps to 65484 and is not.
         dollar = s.charAt(index);
         // ASCII letter check, ignoring case
         if ((char)((dollar & ~0x20) - 65) < 26) {
            break;
         }

         ++index;
      }

      return index;
   }

   /**
    * Copies s[line, dollar), writing %% as a single % and %n as lineSeparator. startPosition marks
    * the first character not yet copied, so plain text goes out in runs. For example, a%%b becomes
    * a%b.
    */
   public static void appendUnescaped(StringBuilder result, String s, int line, int dollar) {
      int startPosition = line;

      while (line < dollar) {
         int p = line + 1;
         if (s.charAt(line) == '%') {
            // A % at the very end of the range has no partner, and the final append copies it
            // literally.
            if (p == dollar) {
               break;
            }

            char c = s.charAt(p);
            if (c == '%') {
               // The copied run ends with the first %, and the second one is skipped.
               result.append(s, startPosition, p);
               startPosition = p + 1;
               line = p + 1;
               continue;
            }

            if (c == 'n') {
               // The % is left out of the run, and the separator is written in place of %n.
               result.append(s, startPosition, p - 1);
               result.append(lineSeparator);
               startPosition = p + 1;
               line = p + 1;
               continue;
            }
         }

         line = p;
      }

      if (startPosition < dollar) {
         result.append(s, startPosition, dollar);
      }

   }

   /**
    * Reads a system property whose name is built at runtime. It returns the property only when it
    * matches a pattern that is also built at runtime. Otherwise it returns the result of a
    * decodeKeyed call, and it does the same when reading the property raises SecurityException.
    */
   public static String readLineSeparator() {
      short seedA = (short) (SeededRandom.nextInt() ^ 0xffff8d5b);
      short seedB = (short) (SeededRandom.nextInt() ^ 0xffffb69e);
      int[] buf = new int["".length()];
      StringCursor cursor = new StringCursor("");
      int n = 0;
      while (cursor.hasNext()) {
         int ch = cursor.nextChar();
         CharacterHandler h = CharacterHandler.forCode(ch);
         buf[n] = h.mapIn(seedA + n + h.mapOut(ch) + seedB);
         n++;
      }
      String propertyName = new String(buf, 0, n);
      String property;
      try {
         property = System.getProperty(propertyName);
      } catch (SecurityException e) {
         return StringDecoder.decodeKeyed("", (short) (RandomSource2.nextInt() ^ 0xffffd81c), (short) (RandomSource2.nextInt() ^ 0xffffa1d0));
      }

      short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffe089);
      int[] patternBuf = new int["".length()];
      StringCursor patternCursor = new StringCursor("");
      int m = 0;
      while (patternCursor.hasNext()) {
         int ch = patternCursor.nextChar();
         CharacterHandler h = CharacterHandler.forCode(ch);
         int mapped = h.mapOut(ch);
         short[] keys = KeyTable.keys;
         patternBuf[m] = h.mapIn((keys[m % keys.length] ^ seed + seed + m) + mapped);
         m++;
      }
      String allowed = new String(patternBuf, 0, m);
      try {
         if (property.matches(allowed)) {
            return property;
         }
      } catch (SecurityException e) {
         // fall back to the default below
      }
      return StringDecoder.decodeKeyed("", (short) (RandomSource2.nextInt() ^ 0xffffd81c), (short) (RandomSource2.nextInt() ^ 0xffffa1d0));
   }

   /**
    * Formats argument argIndex for the specifier running from start (its %) to termIndex (its
    * letter). specStart is the first character after any index prefix. Returns the position where
    * the next search for a specifier begins.
    */
   public abstract int appendArgument(FlagResolver<?> args, int argIndex, String pattern, int start, int specStart, int termIndex) throws ErrorFormatException;

}
