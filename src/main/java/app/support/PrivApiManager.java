/*
 * Puts a privileged device service interface behind one shared instance. Each operation asks
 * getApi for the IZebraPrivAPI held by ZebraServiceBinder and makes one call on it. When the
 * interface is missing or the call throws, the operation logs under logTag and falls back to a
 * default result: -1, an empty string or null. Most operations unbind the service in a finally
 * block through disconnect. queryStatus can keep the binding when asked, and getComponentName has
 * no such step.
 */
package app.support;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

import com.symbol.mxmf.proxyframework.IZebraPrivAPI;

public class PrivApiManager {
   /**
    * Shared instance, created by the first getInstance call and returned by each later one.
    */
   public static PrivApiManager instance;
   public static String logTag;

   static {
      logTag = "";
      // Computed once at class load from StringDecoder, with a key mixed from SeedGenerator, so
      // every log call in this class uses the same tag.
      logTag = StringDecoder.decode("", (short)(SeedGenerator.getSeed() ^ 0xfffffe3a));
   }

   /**
    * Lazily creates the shared instance on the first call; later calls return that same object.
    */
   public static PrivApiManager getInstance() {
      if(instance == null) {
         instance = new PrivApiManager();
      }

      return instance;
   }

   /**
    * Returns the interface that the ZebraServiceBinder singleton for this context holds. If
    * getting it throws, the exception is logged and not rethrown, and null is returned, so callers
    * handle a failed bind through their null checks.
    */
   private IZebraPrivAPI getApi(Context context) {
      IZebraPrivAPI api;
      try {
         api = ZebraServiceBinder.getInstance(context).getApi();
      } catch(Exception e) {
         StringBuilder builder = new StringBuilder();
         short key1 = (short)(SeededRandom.nextSeed() ^ 0xffff84af);
         short key2 = (short)(SeededRandom.nextSeed() ^ 0xffffb926);
         // Builds the message prefix one character at a time. Each code from the cursor is mapped
         // out, shifted by (index * key2) XOR key1, and mapped back through the same
         // CharacterHandler. The array is sized from the input length, so index stays in bounds.
         int[] codes = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(ch);
            codes[index] = handler.mapIn((index * key2 ^ key1) + handler.mapOut(ch));
            index++;
         }
         Log.e(logTag, builder.append(new String(codes, 0, index)).append(e.getMessage()).toString());
         api = null;
      }

      return api;
   }

   /**
    * Releases the binder's binding. Any Throwable from unbind is logged and not propagated, so
    * calling this from the finally blocks below cannot replace a method's result with an
    * exception.
    */
   public void disconnect(Context context) {
      try {
         ZebraServiceBinder.getInstance(context).unbind();
      } catch(Throwable e) {
         Log.e(logTag, TextDecoder.decode("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9c5d)) + e.getMessage());
      }
   }

   /**
    * Turns the named feature off by calling VFt with false. A null name or a missing interface
    * only logs an error, and nothing is sent.
    */
   public void disableFeature(Context context, String name) {
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api != null && name != null) {
            api.VFt(name, false);
         } else {
            Log.e(logTag, StringUnscrambler.decode("", (short)(SeedMixer.nextSeed() ^ 0x5eae)));
         }
      } catch(Throwable e) {
         StringBuilder builder = new StringBuilder();
         short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffe14a);
         int[] codes = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(ch);
            codes[index] = handler.mapIn(key + key + key + index + handler.mapOut(ch));
            index++;
         }
         Log.d(logTag, builder.append(new String(codes, 0, index)).append(e.getMessage()).toString());
      } finally {
         this.disconnect(context);
      }
   }

   /**
    * Mirrors disableFeature but passes true to VFt, with the same null checks, logging and
    * unbinding.
    */
   public void enableFeature(Context context, String name) {
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api != null && name != null) {
            api.VFt(name, true);
         } else {
            short key = (short)(RandomSource.nextSeed() ^ 0x6cc2);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharacterHandler handler = CharacterHandler.forCode(ch);
               // The per-index key is subtracted here: each code becomes its mapped value minus
               // (key XOR index).
               codes[index] = handler.mapIn(handler.mapOut(ch) - (key ^ index));
               index++;
            }
            Log.e(logTag, new String(codes, 0, index));
         }
      } catch(Throwable e) {
         Log.d(logTag, new StringBuilder().append(StringDecoder.decodeShifted("", (short)(SeedGenerator.getSeed() ^ 0xffffa11f))).append(e.getMessage()).toString());
      } finally {
         this.disconnect(context);
      }
   }

   /**
    * Returns the value Xlt reports for the named entry. It returns -1 when the name or the
    * interface is null or when the call throws. With keepConnected true the service stays bound
    * until disconnect is called, so a run of queries need not rebind between them.
    */
   public int queryStatus(Context context, String name, boolean keepConnected) {
      int status = -1;
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api != null && name != null) {
            status = api.Xlt(name);
         } else {
            Log.e(logTag, StringUnscrambler.decodeShifted("", (short)(SeedMixer.nextSeed() ^ 0x12a)));
         }
      } catch(Throwable e) {
         Log.d(logTag, new StringBuilder().append(StringDecoder.decodeWithKeys("", (short)(SeedGenerator.getSeed() ^ 0xffff98ba), (short)(SeedGenerator.getSeed() ^ 0xffffccb8))).append(e.getMessage()).toString());
      } finally {
         // the binding is left open when the caller asks to keep it
         if(!keepConnected) {
            this.disconnect(context);
         }
      }

      return status;
   }

   /**
    * Returns the string from flt, or an empty string when the interface is missing or the call
    * throws. Unlike the feature methods, it needs no name.
    */
   public String getDeviceInfo(Context context) {
      String result = "";
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api != null) {
            result = api.flt();
         } else {
            Log.e(logTag, StringUnmasker.decode("", (short)(KeySource.getKey() ^ 0xffffdf95), (short)(KeySource.getKey() ^ 0xffff89cc)));
         }
      } catch(Throwable e) {
         StringBuilder builder = new StringBuilder();
         short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffc2e3);
         int[] codes = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(ch);
            int value = handler.mapOut(ch);
            short[] table = KeyTable.values;
            // Because + binds tighter than ^, each shift is table[index % table.length] XOR (key +
            // key + index). The modulo wraps the index, so text longer than KeyTable.values reuses
            // its entries; with a 4-entry table, index 5 uses entry 1.
            codes[index] = handler.mapIn((table[index % table.length] ^ key + key + index) + value);
            index++;
         }
         Log.d(logTag, builder.append(new String(codes, 0, index)).append(e.getMessage()).toString());
      } finally {
         this.disconnect(context);
      }

      return result;
   }

   /**
    * Queries Idt with an argument built by StringUnscrambler. It returns the answer, or an empty
    * string when the interface is missing or the call fails.
    */
   public String getConfig(Context context) {
      String result = "";
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api == null) {
            Log.e(logTag, StringUnmasker.decodeShifted("", (short)(SeedGenerator.getSeed() ^ 0xffff90ac), (short)(SeedGenerator.getSeed() ^ 0xffffc4d8)));
         } else {
            result = api.Idt(StringUnscrambler.decodeReversed("", (short)(ConstKeySource.getKey() ^ 0x2f58)));
         }
      } catch(Throwable e) {
         Log.d(logTag, new StringBuilder().append(StringUnmasker.decodeMixed("", (short)(RandomSource.nextSeed() ^ 0x5ab4), (short)(RandomSource.nextSeed() ^ 0x158c))).append(e.getMessage()).toString());
      } finally {
         this.disconnect(context);
      }

      return result;
   }

   /**
    * Follows the pattern of getConfig, but builds the Idt argument inline, and in a different way
    * when the interface is missing.
    */
   public String getSetting(Context context) {
      String result = "";
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api == null) {
            short key = (short)(SeedMixer.nextSeed() ^ 0x1dbb);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharacterHandler handler = CharacterHandler.forCode(ch);
               // Each mapped value is reduced by key + key + index before it is mapped back.
               codes[index] = handler.mapIn(handler.mapOut(ch) - (key + key + index));
               index++;
            }
            Log.e(logTag, new String(codes, 0, index));
         } else {
            short key1 = (short)(RandomSource.nextSeed() ^ 0x3890);
            short key2 = (short)(RandomSource.nextSeed() ^ 0x6aff);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharacterHandler handler = CharacterHandler.forCode(ch);
               // Multiplication binds first, so each reduction is (index * key2) XOR key1. At
               // index 0 this is just key1.
               codes[index] = handler.mapIn(handler.mapOut(ch) - (index * key2 ^ key1));
               index++;
            }
            result = api.Idt(new String(codes, 0, index));
         }
      } catch(Throwable e) {
         StringBuilder builder = new StringBuilder();
         short key1 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffdce7);
         short key2 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffd919);
         int[] codes = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(ch);
            int value = handler.mapOut(ch);
            short[] table = KeyTable.values;
            // Precedence makes each shift table[index % table.length] XOR (key1 + key1 + index *
            // key2), with the table index wrapping as in getDeviceInfo.
            codes[index] = handler.mapIn((table[index % table.length] ^ key1 + key1 + index * key2) + value);
            index++;
         }
         Log.d(logTag, builder.append(new String(codes, 0, index)).append(e.getMessage()).toString());
      } finally {
         this.disconnect(context);
      }

      return result;
   }

   /**
    * Returns the ComponentName from Qdt and logs it at debug level. If Qdt returns null, the
    * toString call throws, the catch block logs it, and null is returned. With no finally step,
    * the binding stays open after this returns.
    */
   public ComponentName getComponentName(Context context) {
      ComponentName name = null;
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api != null) {
            name = api.Qdt();
            StringBuilder builder = new StringBuilder();
            Log.d(logTag, builder.append(TextDecoder.decode("", (short)(NoiseSource.nextSeed() ^ 0xffff809b))).append(name.toString()).toString());
         } else {
            Log.e(logTag, TextDecoder.decodeShifted("", (short)(NoiseSource.nextSeed() ^ 0xfffff427)));
         }
      } catch(Throwable e) {
         StringBuilder builder = new StringBuilder();
         short key = (short)(SeedGenerator.getSeed() ^ 0xffffc2cc);
         int[] codes = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(ch);
            codes[index] = handler.mapIn(handler.mapOut(ch) - (key + key + key + index));
            index++;
         }
         // Appends e.toString(), which includes the exception class name, where the other handlers
         // append only getMessage.
         Log.d(logTag, builder.append(new String(codes, 0, index)).append(e.toString()).toString());
      }

      return name;
   }

   /**
    * Another Idt query, with an argument from TextUnmasker. When the interface is missing, the
    * error text is built inline as key1 + index + mapped value - key2 for each character.
    */
   public String getValue(Context context) {
      String result = "";
      try {
         IZebraPrivAPI api = this.getApi(context);
         if(api == null) {
            short key1 = (short)(KeySource.getKey() ^ 0xfffff4ed);
            short key2 = (short)(KeySource.getKey() ^ 0xffffca96);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while(cursor.hasNext()) {
               int ch = cursor.nextChar();
               CharacterHandler handler = CharacterHandler.forCode(ch);
               codes[index] = handler.mapIn(key1 + index + handler.mapOut(ch) - key2);
               index++;
            }
            Log.e(logTag, new String(codes, 0, index));
         } else {
            result = api.Idt(TextUnmasker.decode("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffd432), (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffad04)));
         }
      } catch(Throwable e) {
         StringBuilder builder = new StringBuilder();
         short key = (short)(SeedGenerator.getSeed() ^ 0xffffa643);
         int[] codes = new int["".length()];
         StringCursor cursor = new StringCursor("");
         int index = 0;
         while(cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(ch);
            // Each shift is key XOR index, added to the mapped value.
            codes[index] = handler.mapIn((key ^ index) + handler.mapOut(ch));
            index++;
         }
         Log.d(logTag, builder.append(new String(codes, 0, index)).append(e.getMessage()).toString());
      } finally {
         this.disconnect(context);
      }

      return result;
   }
}
