/*
 * Decides whether the device and app may use a signed native library, then verifies and loads that
 * library. checkTrusted is the entry point: it stores the Context, checks a build property, and
 * either loads a library by name (non-production builds) or picks a library file and a matching
 * embedded signature. It reads both into the static libraryBytes and signatureBytes and hands off
 * to loadNativeLibrary. loadNativeLibrary checks the signature with a bundled X.509 certificate
 * and only then calls System.load on a path chosen by the same file-existence rules. All file
 * handles, byte buffers and result flags are static fields, so they are shared by every instance
 * and carry over between calls.
 */
package com.zebra.symbolsecurity;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.AssetManager;
import android.os.Binder;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import app.support.CharacterHandler;
import app.support.ConstKey;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import support.EmbeddedBytes;
import app.support.KeyProvider;
import app.support.KeySource;
import app.support.MaskProvider;
import app.support.PairKeyDecoder;
import app.support.RandomSource;
import app.support.SaltProvider;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShortKeyDecoder;
import support.SingleKeyDecoder;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.TextDecoder;

/**
 * Instances hold only the Context; every other field is static, so two instances running
 * checkTrusted at once would overwrite each other's files, streams and bytes.
 */
public class TrustedDevice {
    /**
     * Device-wide library files used when the process runs under a system uid; built from the
     * systemProfile*Path strings in checkTrusted and again in loadNativeLibrary.
     */
    public static File systemProfileAltLib;
    public static File systemProfileSecondLib;
    /**
     * Embedded signature for whichever library was picked; read into signatureBytes and then
     * closed at the end of the selection block in checkTrusted.
     */
    public static InputStream signatureStream;
    /**
     * The primary* files join primaryLibDir or primaryAltLibDir with a library name; the
     * secondary* files do the same with the secondary directories. loadNativeLibrary reuses them,
     * so checkTrusted must build them first.
     */
    public static File primarySecondLib;
    public static File primaryThirdLib;
    /**
     * Result of the last Signature.verify call; loadNativeLibrary stops before any System.load
     * when it is false.
     */
    public static boolean signatureValid;
    public static File secondaryAltLib;
    /**
     * Stream over the chosen library; its bytes become libraryBytes, the exact data the signature
     * is checked against.
     */
    public static InputStream libraryStream;
    /**
     * Copy of a bundled asset in the app's private directory; checkTrusted deletes it after
     * loadNativeLibrary returns, so each call extracts it again.
     */
    public static File extractedLib;
    public static File secondarySecondLib;
    public static File secondaryFirstLib;
    /**
     * Bytes that Signature.update consumes; for the asset path they come from the asset stream,
     * before any copy is written.
     */
    public static byte[] libraryBytes;
    public static File primaryAltLib;
    /**
     * Value loadNativeLibrary returns after its inner try; a caught load error leaves whatever
     * value a previous call stored.
     */
    public static boolean loadResult;
    public static File systemProfileFirstLib;
    /**
     * Only ever set to true in this class, so once a load succeeds it stays true for the life of
     * the process.
     */
    public static boolean libraryLoaded;
    /**
     * Bytes read back from extractedLib after copying; loadNativeLibrary loads the copy only when
     * these equal libraryBytes byte for byte.
     */
    public static byte[] extractedLibraryBytes;
    public static File secondaryThirdLib;
    public static File primaryFirstLib;
    public static byte[] signatureBytes;
    /**
     * Directory and file-name strings are derived once in the static initializer and then combined
     * with a separator at call time.
     */
    public static String secondaryLibDir;
    public static String secondaryAltLibDir;
    public static String primaryLibDir;
    public static String primaryAltLibDir;
    public static String secondLibName;
    public static String thirdLibName;
    public static String firstLibName;
    public static String altLibName;
    /**
     * Absolute paths of the system-profile libraries; used directly as File paths and as
     * System.load arguments.
     */
    public static String systemProfileFirstLibPath;
    public static String systemProfileAltLibPath;
    public static String systemProfileSecondLibPath;
    /**
     * Name passed to Context.getDir with mode 0 to get the private directory that holds extracted
     * copies.
     */
    public static String privateLibDirName;
    /**
     * Tag for every Log call in this class.
     */
    public static String logTag;
    /**
     * Base64 text of the X.509 certificate whose public key checks signatureBytes;
     * loadNativeLibrary decodes it with flag 0 (Base64.DEFAULT).
     */
    public static final byte[] CERTIFICATE;
    /**
     * Set by checkTrusted before any helper runs; isPreinstalledSystemApp, isNonSystemApp and the
     * asset loaders all read it, so calling them earlier would fail.
     */
    public Context context;

    static {
        // Runs once when the class loads. Each name is rebuilt from a source string and keys
        // derived from a key provider XORed with a constant, either through a helper or an inline
        // loop.
        secondaryLibDir = TextDecoder.decodePair("", (short) (KeyProvider.value() ^ 0x2b3),
                (short) (KeyProvider.value() ^ 0x4c23));
        secondaryAltLibDir = StringDecoder.decodeKeyed("", (short) (SeededRandom.value() ^ 0xffffaed0),
                (short) (SeededRandom.value() ^ 0xffffa5ce));

        // Inline form used throughout: a StringCursor walks the source code points,
        // CharacterHandler.forCode picks a handler, and mapOut/mapIn move each point into and back
        // out of the shifted space. The result array is sized from the source length, one slot per
        // character. Here the shift is 2*key + index: with key 5, index 2 is lowered by 12.
        short dirKey = (short) (KeyProvider.value() ^ 0x1605);
        int[] dirCodes = new int["".length()];
        StringCursor dirCursor = new StringCursor("");
        int dirLength = 0;
        while (dirCursor.hasNext()) {
            int code = dirCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            dirCodes[dirLength] = handler.mapIn(handler.mapOut(code) - (dirKey + dirKey + dirLength));
            dirLength++;
        }
        primaryLibDir = new String(dirCodes, 0, dirLength);

        // Java evaluates * before ^, so the offset is (index * high) XOR low. Example: index 3,
        // high 2, low 5 gives 6 ^ 5 = 3, subtracted from the mapped code.
        short altDirLow = (short) (SeedGenerator.value() ^ 0xffffbcaa);
        short altDirHigh = (short) (SeedGenerator.value() ^ 0xffffc83d);
        int[] altDirCodes = new int["".length()];
        StringCursor altDirCursor = new StringCursor("");
        int altDirLength = 0;
        while (altDirCursor.hasNext()) {
            int code = altDirCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            altDirCodes[altDirLength] = handler.mapIn(handler.mapOut(code) - (altDirLength * altDirHigh ^ altDirLow));
            altDirLength++;
        }
        primaryAltLibDir = new String(altDirCodes, 0, altDirLength);

        // Adds ConstantTable.table[index % table.length] XOR (2*key + index); the modulo cycles
        // the table, so with a 4-entry table index 5 uses entry 1.
        short nameKey = (short) (KeyProvider.value() ^ 0x23fe);
        int[] nameCodes = new int["".length()];
        StringCursor nameCursor = new StringCursor("");
        int nameLength = 0;
        while (nameCursor.hasNext()) {
            int code = nameCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            int mapped = handler.mapOut(code);
            short[] table = ConstantTable.table;
            nameCodes[nameLength] = handler.mapIn((table[nameLength % table.length] ^ (nameKey + nameKey + nameLength)) + mapped);
            nameLength++;
        }
        secondLibName = new String(nameCodes, 0, nameLength);

        thirdLibName = PairKeyDecoder.decode("", (short) (KeyProvider.value() ^ 0x1865),
                (short) (KeyProvider.value() ^ 0x3c15));
        firstLibName = CryptoUtil.decodeStringWithKey("", (short) (KeyProvider.value() ^ 0x668),
                (short) (KeyProvider.value() ^ 0x11da));
        altLibName = SingleKeyDecoder.decode("", (short) (SeedGenerator.value() ^ 0xfffff628));

        // Adds 3*key + index to each mapped code point; the symmetric loop at 147 subtracts the
        // same amount with its own key.
        short firstPathKey = (short) (ConstKey.value() ^ 0xfffff536);
        int[] firstPathCodes = new int["".length()];
        StringCursor firstPathCursor = new StringCursor("");
        int firstPathLength = 0;
        while (firstPathCursor.hasNext()) {
            int code = firstPathCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            firstPathCodes[firstPathLength] = handler.mapIn(firstPathKey + firstPathKey + firstPathKey + firstPathLength + handler.mapOut(code));
            firstPathLength++;
        }
        systemProfileFirstLibPath = new String(firstPathCodes, 0, firstPathLength);

        systemProfileAltLibPath = SingleKeyDecoder.decodeAlt("", (short) (MaskProvider.value() ^ 0x7a1c));

        short secondPathKey = (short) (ConstKey.value() ^ 0xffffbe0e);
        int[] secondPathCodes = new int["".length()];
        StringCursor secondPathCursor = new StringCursor("");
        int secondPathLength = 0;
        while (secondPathCursor.hasNext()) {
            int code = secondPathCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            secondPathCodes[secondPathLength] = handler.mapIn(handler.mapOut(code) - (secondPathKey + secondPathKey + secondPathKey + secondPathLength));
            secondPathLength++;
        }
        systemProfileSecondLibPath = new String(secondPathCodes, 0, secondPathLength);

        privateLibDirName = ShortKeyDecoder.decode("", (short) (MaskProvider.value() ^ 0x59e4));

        // Simplest variant: each code point is raised by key + index.
        short tagKey = (short) (ConstKey.value() ^ 0xffffd352);
        int[] tagCodes = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            tagCodes[tagLength] = handler.mapIn(tagKey + tagLength + handler.mapOut(code));
            tagLength++;
        }
        logTag = new String(tagCodes, 0, tagLength);

        // Decoded as Base64 text in loadNativeLibrary, not used as raw DER.
        CERTIFICATE = new byte[]{};
    }

    /**
     * Returns true only when a library is loaded or counted as loaded. Production builds verify a
     * signature before loading, while other builds invoke a reflective loader by name. Checked
     * exceptions from the whole body reach the caller unwrapped through rethrowUnchecked.
     * Exceptions inside the production selection block are swallowed and yield false.
     */
    public boolean checkTrusted(Context ctx) {
        try {
            // Separator placed between a directory and a file name when building the candidate
            // File objects.
            String separator = PairKeyDecoder.decodeSalted("", (short) (MaskProvider.value() ^ 0x299a),
                    (short) (MaskProvider.value() ^ 0x5782));
            // Must be stored before isPreinstalledSystemApp and the asset loaders run, since they
            // read the field rather than a parameter.
            context = ctx;
            // Only the production result decides between the signed-file path and the load-by-name
            // path below.
            if (isProductionBuild()) {
                // Also passed on as isMatch, so loadNativeLibrary picks among the same
                // installed-file candidates as the selection here.
                boolean preinstalled = isPreinstalledSystemApp();
                try {
                    if (preinstalled) {
                        // All eight candidates are built up front, so every existence check below
                        // sees the same paths; loadNativeLibrary later reuses these fields.
                        primaryFirstLib = new File(primaryLibDir + separator + firstLibName);
                        primarySecondLib = new File(primaryLibDir + separator + secondLibName);
                        primaryThirdLib = new File(primaryLibDir + separator + thirdLibName);
                        primaryAltLib = new File(primaryAltLibDir + separator + altLibName);
                        secondaryFirstLib = new File(secondaryLibDir + separator + firstLibName);
                        secondarySecondLib = new File(secondaryLibDir + separator + secondLibName);
                        secondaryThirdLib = new File(secondaryLibDir + separator + thirdLibName);
                        secondaryAltLib = new File(secondaryAltLibDir + separator + altLibName);
                        String.valueOf(Build.BOARD);
                        // Returns an empty string if the reflective lookup fails, so a failure
                        // simply falls through to the other branches.
                        String property = getSystemProperty();
                        short low = (short) (SaltProvider.value() ^ 0xffffd8f1);
                        short high = (short) (SaltProvider.value() ^ 0xffffa93a);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(code);
                            codes[length] = handler.mapIn((length * high ^ low) + handler.mapOut(code));
                            length++;
                        }
                        // Each branch pairs one library with its own embedded signature (bytesA
                        // through bytesE). Swapping a pairing would make verification fail for
                        // that device type.
                        String expected = new String(codes, 0, length);
                        // Pick the installed library file and the signature bundled for it
                        if (property.equals(expected)) {
                            // This branch opens primaryThirdLib without an existence check; a
                            // missing file throws FileNotFoundException, which the catch below
                            // turns into false.
                            signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesC);
                            libraryStream = new FileInputStream(primaryThirdLib);
                        } else if (hasShortPropertyValue()) {
                            if (primaryAltLib.exists() || secondaryAltLib.exists()) {
                                if (primaryAltLib.exists()) {
                                    libraryStream = new FileInputStream(primaryAltLib);
                                } else if (secondaryAltLib.exists()) {
                                    libraryStream = new FileInputStream(secondaryAltLib);
                                }
                                signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesA);
                            }
                        } else if (!primaryFirstLib.exists() && !secondaryFirstLib.exists()) {
                            // Reached only when neither first-library file exists. If no third
                            // library exists either, both streams keep their earlier value (null
                            // on first use). signatureStream.close then fails and the method
                            // returns false.
                            if (!primarySecondLib.exists() && !secondarySecondLib.exists()) {
                                if (primaryThirdLib.exists() || secondaryThirdLib.exists()) {
                                    if (primaryThirdLib.exists()) {
                                        libraryStream = new FileInputStream(primaryThirdLib);
                                    } else if (secondaryThirdLib.exists()) {
                                        libraryStream = new FileInputStream(secondaryThirdLib);
                                    }
                                    signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesD);
                                }
                            } else {
                                if (primarySecondLib.exists()) {
                                    libraryStream = new FileInputStream(primarySecondLib);
                                } else if (secondarySecondLib.exists()) {
                                    libraryStream = new FileInputStream(secondarySecondLib);
                                }
                                signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesB);
                            }
                        } else {
                            if (primaryFirstLib.exists()) {
                                libraryStream = new FileInputStream(primaryFirstLib);
                            } else if (secondaryFirstLib.exists()) {
                                libraryStream = new FileInputStream(secondaryFirstLib);
                            }
                            signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesE);
                        }
                    } else {
                        // Not a preinstalled system app, so the library comes from the APK's
                        // assets instead of an installed file.
                        Log.i(logTag, ShortKeyDecoder.decodeAlt("", (short) (MaskProvider.value() ^ 0x7c8c)));
                        // Open the library bundled in the assets through reflection
                        if (hasShortPropertyValue()) {
                            // Short property value selects the alt asset with signature bytesA;
                            // otherwise the second-library asset with bytesB.
                            signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesA);
                            AssetManager assets = context.getAssets();
                            String assetName = altLibName;
                            String className = ShortKeyDecoder.decode("", (short) (KeySource.value() ^ 0xffffbdbc));
                            // The class, the two parameter types and the method name are all
                            // resolved by name at run time. The method is static (invoked with a
                            // null receiver) and called with the AssetManager and the asset name;
                            // its result is cast to an InputStream.
                            Class<?> c = Class.forName(className);
                            Class<?>[] types = new Class[2];
                            short typeKey = (short) (KeySource.value() ^ 0xffff8085);
                            int[] typeCodes = new int["".length()];
                            StringCursor typeCursor = new StringCursor("");
                            int typeLength = 0;
                            while (typeCursor.hasNext()) {
                                int code = typeCursor.nextChar();
                                CharacterHandler handler = CharacterHandler.forCode(code);
                                typeCodes[typeLength] = handler.mapIn(handler.mapOut(code) - (typeKey + typeKey + typeKey + typeLength));
                                typeLength++;
                            }
                            types[0] = Class.forName(new String(typeCodes, 0, typeLength));
                            String secondTypeName = SingleKeyDecoder.decodeAlt("", (short) (KeyProvider.value() ^ 0x4730));
                            types[1] = Class.forName(secondTypeName);
                            Object[] args = new Object[]{assets, assetName};
                            short methodKey = (short) (KeySource.value() ^ 0xffffc69d);
                            int[] methodCodes = new int["".length()];
                            StringCursor methodCursor = new StringCursor("");
                            int methodLength = 0;
                            while (methodCursor.hasNext()) {
                                int code = methodCursor.nextChar();
                                CharacterHandler handler = CharacterHandler.forCode(code);
                                methodCodes[methodLength] = handler.mapIn(methodKey + methodKey + methodKey + methodLength + handler.mapOut(code));
                                methodLength++;
                            }
                            Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodLength), types);
                            Object result;
                            try {
                                declaredMethod.setAccessible(true);
                                // setAccessible allows a non-public method.
                                // InvocationTargetException is unwrapped so the catch below sees
                                // the loader's own exception.
                                result = declaredMethod.invoke(null, args);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                            // A non-InputStream result fails here with ClassCastException, which
                            // the surrounding catch turns into false.
                            libraryStream = (InputStream) result;
                        } else {
                            // Mirrors the alt branch with a different class-name loop, parameter
                            // types and method-name loop; the call contract (static, AssetManager
                            // plus asset name, InputStream result) is the same.
                            signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesB);
                            AssetManager assets = context.getAssets();
                            String assetName = secondLibName;
                            short classKey = (short) (RandomSource.value() ^ 0x68ac);
                            int[] classCodes = new int["".length()];
                            StringCursor classCursor = new StringCursor("");
                            int classLength = 0;
                            while (classCursor.hasNext()) {
                                int code = classCursor.nextChar();
                                CharacterHandler handler = CharacterHandler.forCode(code);
                                int mapped = handler.mapOut(code);
                                short[] table = ConstantTable.table;
                                classCodes[classLength] = handler.mapIn(mapped - (table[classLength % table.length] ^ (classKey + classLength)));
                                classLength++;
                            }
                            Class<?> c = Class.forName(new String(classCodes, 0, classLength));
                            Class<?>[] types = new Class[2];
                            short typeKey = (short) (RandomSource.value() ^ 0x4d5f);
                            short typeOffset = (short) (RandomSource.value() ^ 0x478f);
                            int[] typeCodes = new int["".length()];
                            StringCursor typeCursor = new StringCursor("");
                            int typeLength = 0;
                            while (typeCursor.hasNext()) {
                                int code = typeCursor.nextChar();
                                CharacterHandler handler = CharacterHandler.forCode(code);
                                typeCodes[typeLength] = handler.mapIn(handler.mapOut(code) - (typeKey + typeLength) - typeOffset);
                                typeLength++;
                            }
                            types[0] = Class.forName(new String(typeCodes, 0, typeLength));
                            String secondTypeName = PairKeyDecoder.decode("", (short) (ConstKey.value() ^ 0xffffb9b7),
                                    (short) (ConstKey.value() ^ 0xffff88dd));
                            types[1] = Class.forName(secondTypeName);
                            Object[] args = new Object[]{assets, assetName};
                            short methodKey = (short) (SaltProvider.value() ^ 0xffff9d30);
                            int[] methodCodes = new int["".length()];
                            StringCursor methodCursor = new StringCursor("");
                            int methodLength = 0;
                            while (methodCursor.hasNext()) {
                                int code = methodCursor.nextChar();
                                CharacterHandler handler = CharacterHandler.forCode(code);
                                int mapped = handler.mapOut(code);
                                short[] table = ConstantTable.table;
                                methodCodes[methodLength] = handler.mapIn((table[methodLength % table.length] ^ (methodKey + methodKey + methodLength)) + mapped);
                                methodLength++;
                            }
                            Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodLength), types);
                            Object result;
                            try {
                                declaredMethod.setAccessible(true);
                                result = declaredMethod.invoke(null, args);
                            } catch (InvocationTargetException ite) {
                                throw ite.getCause();
                            }
                            libraryStream = (InputStream) result;
                        }
                    }
                    // Both reads happen before any second stream is opened below, so the verified
                    // bytes always come from the first selection.
                    libraryBytes = readAllBytes(libraryStream);
                    signatureBytes = readAllBytes(signatureStream);
                    if (!preinstalled) {
                        // Under Android's uid = userId * 100000 + appId, these six values are app
                        // id 1000 in user ids 0, 10, 11, 12, 13 and 14.
                        if (Binder.getCallingUid() == 1000 || Binder.getCallingUid() == 1001000
                                || Binder.getCallingUid() == 1101000 || Binder.getCallingUid() == 1201000
                                || Binder.getCallingUid() == 1301000 || Binder.getCallingUid() == 1401000) {
                            // Running as the system user: use the libraries installed on the device
                            short low = (short) (SeededRandom.value() ^ 0xffffe013);
                            short high = (short) (SeededRandom.value() ^ 0xffffd086);
                            int[] codes = new int["".length()];
                            StringCursor cursor = new StringCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharacterHandler handler = CharacterHandler.forCode(code);
                                codes[length] = handler.mapIn((length * high ^ low) + handler.mapOut(code));
                                length++;
                            }
                            Log.i(logTag, new String(codes, 0, length));
                            // Rebuilt on each call because loadNativeLibrary's system-uid branch
                            // reads the same paths.
                            systemProfileFirstLib = new File(systemProfileFirstLibPath);
                            systemProfileSecondLib = new File(systemProfileSecondLibPath);
                            systemProfileAltLib = new File(systemProfileAltLibPath);
                            // A short property selects the alt system file; otherwise the first
                            // system file, and the second only if opening the first throws
                            // FileNotFoundException despite the exists check.
                            if (hasShortPropertyValue()) {
                                if (systemProfileAltLib.exists()) {
                                    try {
                                        libraryStream = new FileInputStream(systemProfileAltLib);
                                        signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesA);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            } else if (systemProfileFirstLib.exists()) {
                                try {
                                    libraryStream = new FileInputStream(systemProfileFirstLib);
                                    signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesE);
                                } catch (FileNotFoundException ex) {
                                    if (systemProfileSecondLib.exists()) {
                                        libraryStream = new FileInputStream(systemProfileSecondLib);
                                        signatureStream = new ByteArrayInputStream(EmbeddedBytes.bytesB);
                                    }
                                }
                            }
                        } else if (hasShortPropertyValue()) {
                            // Asset path for an ordinary uid: the library is copied into
                            // getDir(privateLibDirName, 0) so System.load has a real file path.
                            extractedLib = new File(context.getDir(privateLibDirName, 0), altLibName);
                            if (!extractedLib.exists()) {
                                // Copy the bundled library into the private directory
                                AssetManager assets = context.getAssets();
                                String assetName = altLibName;
                                short low = (short) (MaskProvider.value() ^ 0x20a);
                                short high = (short) (MaskProvider.value() ^ 0x656a);
                                int[] classCodes = new int["".length()];
                                StringCursor classCursor = new StringCursor("");
                                int classLength = 0;
                                while (classCursor.hasNext()) {
                                    int code = classCursor.nextChar();
                                    CharacterHandler handler = CharacterHandler.forCode(code);
                                    classCodes[classLength] = handler.mapIn(handler.mapOut(code) - (classLength * high ^ low));
                                    classLength++;
                                }
                                Class<?> c = Class.forName(new String(classCodes, 0, classLength));
                                Class<?>[] types = new Class[2];
                                String firstTypeName = TextDecoder.decode("", (short) (MaskProvider.value() ^ 0x6170));
                                types[0] = Class.forName(firstTypeName);
                                short typeKey = (short) (ConstKey.value() ^ 0xffffb3a1);
                                short typeStep = (short) (ConstKey.value() ^ 0xffff9f0c);
                                int[] typeCodes = new int["".length()];
                                StringCursor typeCursor = new StringCursor("");
                                int typeLength = 0;
                                while (typeCursor.hasNext()) {
                                    int code = typeCursor.nextChar();
                                    CharacterHandler handler = CharacterHandler.forCode(code);
                                    int mapped = handler.mapOut(code);
                                    short[] table = ConstantTable.table;
                                    typeCodes[typeLength] = handler.mapIn((table[typeLength % table.length] ^ (typeKey + typeKey + typeLength * typeStep)) + mapped);
                                    typeLength++;
                                }
                                types[1] = Class.forName(new String(typeCodes, 0, typeLength));
                                Object[] args = new Object[]{assets, assetName};
                                String methodName = TextDecoder.decodePair("", (short) (RandomSource.value() ^ 0x7c8b),
                                        (short) (RandomSource.value() ^ 0x6327));
                                Method declaredMethod = c.getDeclaredMethod(methodName, types);
                                Object result;
                                try {
                                    declaredMethod.setAccessible(true);
                                    result = declaredMethod.invoke(null, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getCause();
                                }
                                libraryStream = (InputStream) result;
                                // createNewFile then copyStream writes the asset bytes; reopening
                                // the copy and reading it back gives extractedLibraryBytes, which
                                // loadNativeLibrary compares with libraryBytes.
                                extractedLib.createNewFile();
                                copyStream(libraryStream, extractedLib);
                                extractedLibraryBytes = readAllBytes(libraryStream = new FileInputStream(extractedLib));
                            }
                        } else {
                            // Same copy-and-read-back flow for the second-library asset; only the
                            // file name and the reflective lookups differ.
                            extractedLib = new File(context.getDir(privateLibDirName, 0), secondLibName);
                            if (!extractedLib.exists()) {
                                // Copy the bundled library into the private directory
                                AssetManager assets = context.getAssets();
                                String assetName = secondLibName;
                                String className = StringDecoder.decodeShifted("", (short) (KeyProvider.value() ^ 0x3c66),
                                        (short) (KeyProvider.value() ^ 0x123a));
                                Class<?> c = Class.forName(className);
                                Class<?>[] types = new Class[2];
                                String firstTypeName = CryptoUtil.decodeString("", (short) (RandomSource.value() ^ 0x266c));
                                types[0] = Class.forName(firstTypeName);
                                String secondTypeName = SingleKeyDecoder.decodeMasked("", (short) (SeededRandom.value() ^ 0xffffbd0f));
                                types[1] = Class.forName(secondTypeName);
                                Object[] args = new Object[]{assets, assetName};
                                short methodKey = (short) (SeededRandom.value() ^ 0xffffb37a);
                                short methodOffset = (short) (SeededRandom.value() ^ 0xffffca00);
                                int[] methodCodes = new int["".length()];
                                StringCursor methodCursor = new StringCursor("");
                                int methodLength = 0;
                                while (methodCursor.hasNext()) {
                                    int code = methodCursor.nextChar();
                                    CharacterHandler handler = CharacterHandler.forCode(code);
                                    methodCodes[methodLength] = handler.mapIn(handler.mapOut(code) - (methodKey + methodLength) + methodOffset);
                                    methodLength++;
                                }
                                Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodLength), types);
                                Object result;
                                try {
                                    declaredMethod.setAccessible(true);
                                    result = declaredMethod.invoke(null, args);
                                } catch (InvocationTargetException ite) {
                                    throw ite.getCause();
                                }
                                libraryStream = (InputStream) result;
                                extractedLib.createNewFile();
                                copyStream(libraryStream, extractedLib);
                                extractedLibraryBytes = readAllBytes(libraryStream = new FileInputStream(extractedLib));
                            }
                        }
                    }
                    // Closes whichever streams are current at this point, including the ones
                    // reopened in the system-uid branch or from the extracted copy.
                    signatureStream.close();
                    libraryStream.close();
                } catch (Exception e) {
                    // Any selection, reflection or I/O failure ends the check as untrusted.
                    e.printStackTrace();
                    return false;
                }
                // Verification and loading run outside the try above, so their own exceptions are
                // handled inside loadNativeLibrary.
                boolean librariesValid = loadNativeLibrary(context, preinstalled);
                File file = extractedLib;
                // The extracted copy is removed whether or not loading succeeded; the next call
                // writes it again from the asset.
                if (file != null && file.exists()) {
                    extractedLib.delete();
                }
                // Returns the load result directly; the two returns are equivalent to returning
                // librariesValid.
                if (librariesValid) {
                    return true;
                }
                return false;
            }
            // Not a production build: load the library by name
            String libraryName = ShortKeyDecoder.decodeAlt("", (short) (RandomSource.value() ^ 0xdab));
            // Non-production path: a static one-argument method, looked up by name, is invoked
            // with a single library-name string.
            String className = ShortKeyDecoder.decode("", (short) (MaskProvider.value() ^ 0xd6a));
            try {
                Class<?> c = Class.forName(className);
                Class<?>[] types = new Class[1];
                String typeName = CryptoUtil.decodeStringAlt("", (short) (ConstKey.value() ^ 0xffffb553));
                types[0] = Class.forName(typeName);
                Object[] args = new Object[]{libraryName};
                short methodKey = (short) (KeyProvider.value() ^ 0x711d);
                int[] methodCodes = new int["".length()];
                StringCursor methodCursor = new StringCursor("");
                int methodLength = 0;
                while (methodCursor.hasNext()) {
                    int code = methodCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    methodCodes[methodLength] = handler.mapIn(handler.mapOut(code) - (methodKey + methodLength));
                    methodLength++;
                }
                Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodLength), types);
                try {
                    declaredMethod.setAccessible(true);
                    // A failure inside the method is unwrapped. If the cause is an Error it
                    // reaches the catch below; other throwables go to the outer catch and are
                    // rethrown unchecked.
                    declaredMethod.invoke(null, args);
                } catch (InvocationTargetException ite) {
                    throw ite.getCause();
                }
                short messageKey = (short) (SeededRandom.value() ^ 0xffffe001);
                int[] messageCodes = new int["".length()];
                StringCursor messageCursor = new StringCursor("");
                int messageLength = 0;
                while (messageCursor.hasNext()) {
                    int code = messageCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    messageCodes[messageLength] = handler.mapIn(messageKey + messageKey + messageKey + messageLength + handler.mapOut(code));
                    messageLength++;
                }
                Log.i(logTag, new String(messageCodes, 0, messageLength));
                // Success here means only that the invoked method returned normally; no signature
                // check runs on this path.
                return true;
            } catch (Error e) {
                // SDK_INT above 28 means API 29 or newer; on those versions any Error fails the
                // check before the message test.
                if (isAndroidQOrNewer()) {
                    short key = (short) (SaltProvider.value() ^ 0xffffd757);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharacterHandler handler = CharacterHandler.forCode(code);
                        int mapped = handler.mapOut(code);
                        short[] table = ConstantTable.table;
                        codes[length] = handler.mapIn(mapped - (table[length % table.length] ^ (key + length)));
                        length++;
                    }
                    Log.e(logTag, new String(codes, 0, length));
                    return false;
                }
                // getMessage may be null for an Error, in which case contains throws
                // NullPointerException, which the outer catch rethrows.
                if (e.getMessage()
                        .contains(CryptoUtil.decodeStringWithKey("", (short) (KeySource.value() ^ 0xffff89f9),
                        (short) (KeySource.value() ^ 0xffffd3c0)))) {
                    Log.e(logTag,
                            PairKeyDecoder.decode("",
                            (short) (SeedGenerator.value() ^ 0xffff86c4), (short) (SeedGenerator.value() ^ 0xffff9bd2)));
                    // An Error whose message contains the derived marker is treated as success on
                    // older API levels.
                    return true;
                }
                short key = (short) (KeySource.value() ^ 0xffff8cf8);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    int mapped = handler.mapOut(code);
                    short[] table = ConstantTable.table;
                    codes[length] = handler.mapIn((table[length % table.length] ^ (key + key + length)) + mapped);
                    length++;
                }
                Log.e(logTag, new String(codes, 0, length));
                return false;
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped; the throw keyword only satisfies the
            // compiler, since rethrowUnchecked never returns.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Verifies signatureBytes over libraryBytes with the certificate's public key and algorithm.
     * If verification passes, it loads one library chosen by isMatch, the caller's system uid, and
     * file existence. It returns false on any certificate or signature error and otherwise the
     * stored loadResult.
     */
    private boolean loadNativeLibrary(Context context, boolean isMatch) {
        String certificateType = TextDecoder.decode("", (short) (KeySource.value() ^ 0xffff8898));
        try {
            // Verify the library bytes against the bundled signature
            CertificateFactory factory = CertificateFactory.getInstance(certificateType);
            // Flag 0 is Base64.DEFAULT; the decoded bytes are parsed as one X.509 certificate.
            byte[] buff = Base64.decode(CERTIFICATE, 0);
            X509Certificate cert = (X509Certificate) factory.generateCertificate(new ByteArrayInputStream(buff));
            // The algorithm comes from the certificate's own signature algorithm name, so the
            // certificate and the embedded signatures must use the same scheme.
            Signature signature = Signature.getInstance(cert.getSigAlgName());
            signature.initVerify(cert);
            signature.update(libraryBytes);
            // A null byte array from a failed readAllBytes makes update or verify throw, which the
            // outer catch turns into false.
            signatureValid = signature.verify(signatureBytes);
            // A mismatch stops before any System.load, so unverified bytes are never loaded on
            // this path.
            if (!signatureValid) {
                short key = (short) (KeyProvider.value() ^ 0x155);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    codes[length] = handler.mapIn(key + key + length + handler.mapOut(code));
                    length++;
                }
                Log.i(logTag, new String(codes, 0, length));
                return false;
            }
            short key = (short) (MaskProvider.value() ^ 0x5f97);
            short step = (short) (MaskProvider.value() ^ 0x42f);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                int mapped = handler.mapOut(code);
                short[] table = ConstantTable.table;
                codes[length] = handler.mapIn((table[length % table.length] ^ (key + key + length * step)) + mapped);
                length++;
            }
            // Rebuilt here rather than passed in; it must match the separator used to build the
            // File objects, or exists() and System.load would refer to different paths.
            String separator = new String(codes, 0, length);
            try {
                // isMatch is the preinstalled result from checkTrusted, so this branch loads an
                // installed library by absolute path.
                if (isMatch) {
                    // When the APK lies outside the prefix checked by isNonSystemApp, only
                    // primary-directory files are tried; otherwise the secondary ones are tried
                    // first, with primaryThirdLib last.
                    if (isNonSystemApp()) {
                        if (hasShortPropertyValue()) {
                            if (primaryAltLib.exists()) {
                                System.load(primaryAltLibDir + separator + altLibName);
                                libraryLoaded = true;
                            }
                        } else if (primaryFirstLib.exists()) {
                            System.load(primaryLibDir + separator + firstLibName);
                            libraryLoaded = true;
                        } else if (primarySecondLib.exists()) {
                            System.load(primaryLibDir + separator + secondLibName);
                            libraryLoaded = true;
                        } else if (primaryThirdLib.exists()) {
                            System.load(primaryLibDir + separator + thirdLibName);
                            libraryLoaded = true;
                        }
                    } else if (hasShortPropertyValue()) {
                        // Preference order matches the selection in checkTrusted: alt library when
                        // the property is short, then first, second and third.
                        if (secondaryAltLib.exists()) {
                            System.load(secondaryAltLibDir + separator + altLibName);
                            libraryLoaded = true;
                        }
                    } else if (secondaryFirstLib.exists()) {
                        System.load(secondaryLibDir + separator + firstLibName);
                        libraryLoaded = true;
                    } else if (secondarySecondLib.exists()) {
                        System.load(secondaryLibDir + separator + secondLibName);
                        libraryLoaded = true;
                    } else if (secondaryThirdLib.exists()) {
                        System.load(secondaryLibDir + separator + thirdLibName);
                        libraryLoaded = true;
                    } else if (primaryThirdLib.exists()) {
                        System.load(primaryLibDir + separator + thirdLibName);
                        libraryLoaded = true;
                    }
                } else if (Binder.getCallingUid() != 1000 && Binder.getCallingUid() != 1001000
                        && Binder.getCallingUid() != 1101000 && Binder.getCallingUid() != 1201000
                        && Binder.getCallingUid() != 1301000 && Binder.getCallingUid() != 1401000) {
                    // Load the extracted copy only if it matches the verified library
                    if (Arrays.equals(libraryBytes, extractedLibraryBytes)) {
                        // The verified asset bytes and the extracted copy must match, which guards
                        // against loading a different file under the same name.
                        System.load(hasShortPropertyValue() ? context.getDir(privateLibDirName, 0).getAbsolutePath() + separator + altLibName
                                : context.getDir(privateLibDirName, 0).getAbsolutePath() + separator + secondLibName);
                        libraryLoaded = true;
                    }
                } else {
                    // System-uid branch: the paths are rebuilt, and an existing alt file counts as
                    // loaded without a System.load call here.
                    systemProfileFirstLib = new File(systemProfileFirstLibPath);
                    systemProfileSecondLib = new File(systemProfileSecondLibPath);
                    if ((systemProfileAltLib = new File(systemProfileAltLibPath)).exists()) {
                        libraryLoaded = true;
                    } else if (systemProfileFirstLib.exists()) {
                        System.load(systemProfileFirstLibPath);
                        libraryLoaded = true;
                    } else if (systemProfileSecondLib.exists()) {
                        System.load(systemProfileSecondLibPath);
                        libraryLoaded = true;
                    }
                }
                // loadResult only turns false in the else branch; a load error skips both branches
                // and leaves the prior value.
                if (libraryLoaded) {
                    loadResult = true;
                    Log.i(logTag, TextDecoder.decodePair("", (short) (ConstKey.value() ^ 0xffff8c9d),
                            (short) (ConstKey.value() ^ 0xffffb592)));
                } else {
                    loadResult = false;
                    Log.i(logTag, StringDecoder.decodeShifted("", (short) (SaltProvider.value() ^ 0xffffacaa),
                            (short) (SaltProvider.value() ^ 0xffffa1a4)));
                }
            } catch (UnsatisfiedLinkError ule) {
                // UnsatisfiedLinkError is an Error and needs its own catch; the Exception catch
                // below would not see it.
                ule.printStackTrace();
                Log.e(logTag, CryptoUtil.decodeString("",
                        (short) (SeededRandom.value() ^ 0xffffafea)));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex) {
            // Covers CertificateFactory, certificate parsing and Signature errors; these always
            // yield false.
            ex.printStackTrace();
            return false;
        }
        // Reached after a verified signature; the value reflects this call only if neither inner
        // catch fired.
        return loadResult;
    }

    /**
     * Copies in 1 KB chunks until read returns zero or less, then closes both streams; an
     * exception is printed and swallowed, which can leave a partial copy.
     */
    private void copyStream(InputStream in, File targetFile) {
        try {
            OutputStream out = new FileOutputStream(targetFile);
            byte[] buf = new byte[1024];
            while (true) {
                int len = in.read(buf);
                if (len <= 0) {
                    break;
                }
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the APK's sourceDir starts with the derived prefix or when the package
     * lookup fails; a null sourceDir counts as true.
     */
    private boolean isNonSystemApp() {
        String packageName = context.getPackageName();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo.sourceDir != null) {
                String sourceDir = applicationInfo.sourceDir;
                String prefix = StringDecoder.decodeShifted("", (short) (KeyProvider.value() ^ 0x7e80),
                        (short) (KeyProvider.value() ^ 0x3afd));
                if (sourceDir.startsWith(prefix)) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            short key = (short) (ConstKey.value() ^ 0xffff82b3);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[length] = handler.mapIn((key ^ length) + handler.mapOut(code));
                length++;
            }
            Log.e(logTag, new String(codes, 0, length));
            return false;
        }
    }

    private boolean isPreinstalledSystemApp() {
        String packageName = context.getPackageName();
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            // System app that has not been updated
            if ((applicationInfo.flags & 1) != 0) {
                // Flag 1 is ApplicationInfo.FLAG_SYSTEM and 0x80 is FLAG_UPDATED_SYSTEM_APP. Flags
                // 0x1 give true; 0x81 (updated) and 0x0 (not system) give false.
                return (applicationInfo.flags & 0x80) == 0;
            }
        } catch (Exception e) {
            short key = (short) (SaltProvider.value() ^ 0xffff96d3);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                int mapped = handler.mapOut(code);
                short[] table = ConstantTable.table;
                codes[length] = handler.mapIn((table[length % table.length] ^ (key + key + length)) + mapped);
                length++;
            }
            Log.e(logTag, new String(codes, 0, length));
        }
        // Reached for non-system apps and lookup failures alike, so both count as not
        // preinstalled.
        return false;
    }

    /**
     * Sizes the buffer from available() and fills it with one read call. A null stream or an I/O
     * error is logged and yields null, which later fails the signature step.
     */
    private synchronized byte[] readAllBytes(InputStream inStream) {
        try {
            byte[] inByteArray = new byte[inStream.available()];
            inStream.read(inByteArray);
            return inByteArray;
        } catch (Exception e) {
            short key = (short) (SaltProvider.value() ^ 0xffffca73);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[length] = handler.mapIn(key + key + length + handler.mapOut(code));
                length++;
            }
            Log.e(logTag, new String(codes, 0, length));
            return null;
        }
    }

    /**
     * Calls a static String-to-value method found by name with a derived key string. It returns
     * true when the result text has fewer than 4 characters. A null result becomes the text "null"
     * (4 characters) and gives false; any exception also gives false.
     */
    private boolean hasShortPropertyValue() {
        String className = ShortKeyDecoder.decode("", (short) (SeedGenerator.value() ^ 0xffff9715));
        try {
            Class<?> c = Class.forName(className);
            short methodKey = (short) (SaltProvider.value() ^ 0xffffccdd);
            int[] methodCodes = new int["".length()];
            StringCursor methodCursor = new StringCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int code = methodCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                methodCodes[methodLength] = handler.mapIn(handler.mapOut(code) - (methodKey + methodKey + methodKey + methodLength));
                methodLength++;
            }
            Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodLength), String.class);
            declaredMethod.setAccessible(true);
            Object[] args = new Object[1];
            short propertyKey = (short) (KeyProvider.value() ^ 0x4901);
            int[] propertyCodes = new int["".length()];
            StringCursor propertyCursor = new StringCursor("");
            int propertyLength = 0;
            while (propertyCursor.hasNext()) {
                int code = propertyCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                propertyCodes[propertyLength] = handler.mapIn(handler.mapOut(code) - (propertyKey + propertyLength));
                propertyLength++;
            }
            args[0] = new String(propertyCodes, 0, propertyLength);
            String value = String.valueOf(declaredMethod.invoke(null, args));
            StringBuilder builder = new StringBuilder();
            short prefixKey = (short) (ConstKey.value() ^ 0xfffff9df);
            int[] prefixCodes = new int["".length()];
            StringCursor prefixCursor = new StringCursor("");
            int prefixLength = 0;
            while (prefixCursor.hasNext()) {
                int code = prefixCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                prefixCodes[prefixLength] = handler.mapIn(prefixKey + prefixKey + prefixKey + prefixLength + handler.mapOut(code));
                prefixLength++;
            }
            // Logs the derived prefix followed by the raw property value before the length test.
            Log.i(logTag, builder.append(new String(prefixCodes, 0, prefixLength)).append(value).toString());
            // Example: "" or "ab" gives true; "abcd" gives false.
            if (value.length() < 4) {
                Log.i(logTag, SingleKeyDecoder.decode("", (short) (SeededRandom.value() ^ 0xffffbcad)));
                return true;
            }
            short messageKey = (short) (KeyProvider.value() ^ 0x64b);
            short messageOffset = (short) (KeyProvider.value() ^ 0x611c);
            int[] messageCodes = new int["".length()];
            StringCursor messageCursor = new StringCursor("");
            int messageLength = 0;
            while (messageCursor.hasNext()) {
                int code = messageCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                messageCodes[messageLength] = handler.mapIn(handler.mapOut(code) - (messageKey + messageLength) - messageOffset);
                messageLength++;
            }
            Log.i(logTag, new String(messageCodes, 0, messageLength));
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i(logTag,
                    PairKeyDecoder.decode("", (short) (KeyProvider.value() ^ 0x55a9), (short) (KeyProvider.value() ^ 0x1254))
                    + ex.getMessage());
            return false;
        }
    }

    /**
     * Reads a value through the same reflective one-String-argument pattern and reports true only
     * when it equals the derived expected text exactly; lookup or call failures give false.
     */
    private boolean isProductionBuild() {
        String className = StringDecoder.decodeOffset("", (short) (SeedGenerator.value() ^ 0xffff9a55),
                (short) (SeedGenerator.value() ^ 0xfffff5ca));
        try {
            Class<?> c = Class.forName(className);
            short methodKey = (short) (SeededRandom.value() ^ 0xffffba6e);
            int[] methodCodes = new int["".length()];
            StringCursor methodCursor = new StringCursor("");
            int methodLength = 0;
            while (methodCursor.hasNext()) {
                int code = methodCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                methodCodes[methodLength] = handler.mapIn(handler.mapOut(code) - (methodKey + methodKey + methodLength));
                methodLength++;
            }
            Method declaredMethod = c.getDeclaredMethod(new String(methodCodes, 0, methodLength), String.class);
            declaredMethod.setAccessible(true);
            Object[] args = new Object[1];
            args[0] = StringDecoder.decodeKeyed("", (short) (SeedGenerator.value() ^ 0xffffd9ee),
                    (short) (SeedGenerator.value() ^ 0xffffef23));
            // String.valueOf maps a null result to "null", so the comparison never sees a null
            // reference.
            String value = String.valueOf(declaredMethod.invoke(null, args));
            String expected = TextDecoder.decodePair("", (short) (ConstKey.value() ^ 0xffff804c),
                    (short) (ConstKey.value() ^ 0xffff9e84));
            if (value.equals(expected)) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the reflected value as text, or an empty string when the class, method or call
     * fails. checkTrusted compares the result with its expected string to choose the bytesC
     * pairing.
     */
    private String getSystemProperty() {
        short key = (short) (MaskProvider.value() ^ 0x61a8);
        short offset = (short) (MaskProvider.value() ^ 0x4d4f);
        int[] codes = new int["".length()];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            codes[length] = handler.mapIn(handler.mapOut(code) - (key + length) + offset);
            length++;
        }
        String className = new String(codes, 0, length);
        try {
            Class<?> c = Class.forName(className);
            String methodName = PairKeyDecoder.decodeShifted("", (short) (RandomSource.value() ^ 0x77f),
                    (short) (RandomSource.value() ^ 0x12c6));
            Method method = c.getDeclaredMethod(methodName, String.class);
            method.setAccessible(true);
            Object[] args = new Object[1];
            args[0] = ShortKeyDecoder.decodeAlt("", (short) (ConstKey.value() ^ 0xffff8f81));
            String value = String.valueOf(method.invoke(null, args));
            // String.valueOf turns a null result into "null", so this branch is taken whenever the
            // call succeeds.
            if (value != null) {
                return value;
            }
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private boolean isAndroidQOrNewer() {
        // SDK_INT 29 corresponds to Android 10 (Q), hence the strict greater-than 28.
        return Build.VERSION.SDK_INT > 28;
    }

    /**
     * T is inferred as RuntimeException at the call site, so the checked-exception check is
     * skipped and the original throwable propagates unchanged. The RuntimeException return type
     * lets callers write throw rethrowUnchecked(...).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
