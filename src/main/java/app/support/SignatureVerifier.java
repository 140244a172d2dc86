/*
 * Checks a package's signing certificate against a set of known certificates. hasValidSignature
 * rejects a null package or signature array, then asks matchSignature to compare against either
 * every entry of SignatureVerifiers.providers or only its first. matchSignature requires exactly
 * one signature: otherwise it logs a warning and returns null, and if there is one it returns the
 * first candidate equal to the certificate built from it. getInstance lazily creates a single
 * shared instance under a class lock, installing the context into AppContext first.
 */
package app.support;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.util.Log;

import com.google.android.gms.common.zze;
import com.google.android.gms.common.zzf;

public class SignatureVerifier {
  public static SignatureVerifier INSTANCE;

  public SignatureVerifier(Context c) {
    // The constructor only calls getApplicationContext and keeps no reference.
    c.getApplicationContext();
  }

  public static zze matchSignature(PackageInfo packageInfo, zze... candidates) {
    if (packageInfo.signatures == null) {
      return null;
    }
    // Packages with zero or several signatures are never matched; two signatures, for example, log
    // a warning and give null.
    if (packageInfo.signatures.length != 1) {
      short tagKey = (short) (ConstKeyV.value() ^ 0xffffb711);
      int[] tagCodes = new int["".length()];
      CodePointIterator tagIterator = new CodePointIterator("");
      int i = 0;
      // Decode the obfuscated strings one code point at a time.
      while (tagIterator.hasNext()) {
        int codePoint = tagIterator.next();
        CharMapper mapper = CharMapper.of(codePoint);
        int code = mapper.toCode(codePoint);
        short[] table = KeyTable.VALUES;
        tagCodes[i] = mapper.fromCode(code - (table[i % table.length] ^ tagKey + i));
        i++;
      }
      String tag = new String(tagCodes, 0, i);
      short messageKey = (short) (MersenneTwister.nextInt() ^ 0x6f86);
      short messageOffset = (short) (MersenneTwister.nextInt() ^ 0x24e);
      int[] messageCodes = new int["".length()];
      CodePointIterator messageIterator = new CodePointIterator("");
      int j = 0;
      while (messageIterator.hasNext()) {
        int codePoint = messageIterator.next();
        CharMapper mapper = CharMapper.of(codePoint);
        messageCodes[j] = mapper.fromCode(mapper.toCode(codePoint) - (messageKey + j) - messageOffset);
        j++;
      }
      Log.w(tag, new String(messageCodes, 0, j));
      return null;
    }
    zzf certificate = new zzf(packageInfo.signatures[0].toByteArray());
    // Candidates are tried in order and the first equal one wins; an empty candidate list gives
    // null.
    for (int i = 0; i < candidates.length; i++) {
      if (candidates[i].equals(certificate)) {
        return candidates[i];
      }
    }
    return null;
  }

  public static boolean hasValidSignature(PackageInfo packageInfo, boolean checkAll) {
    zze retrieved_zze;
    if (packageInfo == null || packageInfo.signatures == null) {
      return false;
    }
    if (checkAll) {
      retrieved_zze = matchSignature(packageInfo, SignatureVerifiers.providers);
    } else {
      // With checkAll false only the first provider is tried, and an empty providers array throws
      // ArrayIndexOutOfBoundsException here.
      retrieved_zze = matchSignature(packageInfo, SignatureVerifiers.providers[0]);
    }
    if (retrieved_zze == null) {
      return false;
    }
    return true;
  }

  public static SignatureVerifier getInstance(Context context) {
    Checks.checkNotNull(context);
    // The null check sits inside the class lock, so concurrent first calls create only one
    // instance.
    synchronized (SignatureVerifier.class) {
      if (INSTANCE == null) {
        AppContext.install(context);
        INSTANCE = new SignatureVerifier(context);
      }
    }
    return INSTANCE;
  }
}
