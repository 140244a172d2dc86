/*
 * Fills two parallel lists for a storage browser: entry i of names is the label shown, and entry i
 * of paths is the location it opens. When storagePath matches a runtime-built root path, API level
 * 28 and newer lists a home entry plus each storage volume root found through the app's external
 * files directories; older levels list the root directory itself. Any other path gets a root
 * entry, usually a parent entry, and then its subdirectories and the files accepted by
 * isSupportedFile. Every label, path and message is assembled at runtime from seed-derived keys.
 * Any failure is logged under the same tag instead of being thrown.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

public class StorageScanner {
    public void collectStorageRoots(String storagePath, List<String> names, List<String> paths, Context context) {
        // The log tag is built here and used by both the debug call and the error call below.
        short tagKey = (short) (RandomSource2.nextInt() ^ 0xffff980c);
        int[] tagChars = new int["".length()];
        StringCursor tagCursor = new StringCursor("");
        int tagLength = 0;
        while (tagCursor.hasNext()) {
            int code = tagCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            tagChars[tagLength] = handler.mapIn(handler.mapOut(code) - (tagKey + tagLength));
            tagLength++;
        }
        String tag = new String(tagChars, 0, tagLength);

        // rootPath serves three roles: the value storagePath is compared with, the root entry
        // added for other paths, and the prefix put on every subdirectory name.
        short rootKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffea8d);
        int[] rootChars = new int["".length()];
        StringCursor rootCursor = new StringCursor("");
        int rootLength = 0;
        while (rootCursor.hasNext()) {
            int code = rootCursor.nextChar();
            CharacterHandler handler = CharacterHandler.forCode(code);
            rootChars[rootLength] = handler.mapIn(rootKey + rootKey + rootKey + rootLength + handler.mapOut(code));
            rootLength++;
        }
        String rootPath = new String(rootChars, 0, rootLength);
        // files stays null unless a branch lists a directory. A null value at the end leads to the
        // debug log instead of per-file entries, and this includes the API 28 root branch, which
        // never lists anything.
        File[] files = null;

        try {
            // If storagePath is null this throws, and the catch block logs the exception with
            // nothing added to the lists.
            boolean isRoot = storagePath.equals(rootPath);

            // homePath is added as both name and path for the root on API 28 and newer, and is
            // also the one storagePath that never gets a parent entry.
            short homeKey = (short) (MersenneTwister.nextInt() ^ 0xffffd816);
            int[] homeChars = new int["".length()];
            StringCursor homeCursor = new StringCursor("");
            int homeLength = 0;
            while (homeCursor.hasNext()) {
                int code = homeCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                int value = handler.mapOut(code);
                short[] keys = KeyTable.keys;
                homeChars[homeLength] = handler.mapIn(value - (keys[homeLength % keys.length] ^ homeKey + homeLength));
                homeLength++;
            }
            String homePath = new String(homeChars, 0, homeLength);

            if (isRoot) {
                if (Build.VERSION.SDK_INT >= 28) {
                    names.add(homePath);
                    paths.add(homePath);
                    // One app-specific directory is returned per storage volume. A null entry for
                    // an unavailable volume would make getPath throw and end the scan in the catch
                    // block, after the entries already added.
                    File[] externalDirs = ContextCompat.getExternalFilesDirs(context, null);

                    for (int i = 0; i < externalDirs.length; ++i) {
                        // path and samePath are the same string: the marker is searched for in one
                        // and cut from the other.
                        String path = externalDirs[i].getPath();
                        String samePath = externalDirs[i].getPath();
                        short markerKey = (short) (RandomSource2.nextInt() ^ 0xffffec23);
                        short markerOffset = (short) (RandomSource2.nextInt() ^ 0xffffde65);
                        int[] markerChars = new int["".length()];
                        StringCursor markerCursor = new StringCursor("");
                        int markerLength = 0;
                        while (markerCursor.hasNext()) {
                            int code = markerCursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(code);
                            markerChars[markerLength] = handler.mapIn(handler.mapOut(code) - (markerKey + markerLength) - markerOffset);
                            markerLength++;
                        }
                        // The marker position decides how much of the path is kept. Found at index
                        // 10, the root is the first 10 characters. If it is not found, indexOf
                        // returns -1, substring throws, and the catch block ends the scan.
                        String marker = new String(markerChars, 0, markerLength);
                        // Cut each app-specific directory back to its storage volume root
                        String storageRoot = path.substring(0, samePath.indexOf(marker));
                        names.add(storageRoot);
                        paths.add(storageRoot);
                    }
                } else {
                    // Below API level 28 the root directory is listed directly, and each child is
                    // handled by the loop at the end.
                    files = (new File(storagePath)).listFiles();
                }
            } else {
                File storageDir = new File(storagePath);
                // listFiles returns null when the path is not a readable directory, which leads to
                // the debug log further down.
                files = storageDir.listFiles();
                // The first entry for a non-root path always leads back to the root.
                names.add(rootPath);
                paths.add(rootPath);

                short labelKey = (short) (MersenneTwister.nextInt() ^ 0xffffadf4);
                short labelOffset = (short) (MersenneTwister.nextInt() ^ 0xfffff8a9);
                int[] labelChars = new int["".length()];
                StringCursor labelCursor = new StringCursor("");
                int labelLength = 0;
                while (labelCursor.hasNext()) {
                    int code = labelCursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    labelChars[labelLength] = handler.mapIn(labelKey + labelLength + handler.mapOut(code) + labelOffset);
                    labelLength++;
                }
                // The parent entry shows this fixed label, while its path is the real parent
                // directory.
                String parentLabel = new String(labelChars, 0, labelLength);
                String firstExcludedParent = IntegrityChecker.decodeTextTable("",
                        (short) (ConstKeyV.nextValue() ^ 0xffffdb02));

                if (Build.VERSION.SDK_INT >= 28) {
                    // getParent returns null for a path with no parent, and calling equals on it
                    // throws into the catch block. On API 28 and newer, a parent entry needs
                    // storagePath to differ from homePath and the parent to match none of three
                    // excluded values.
                    if (!storagePath.equals(homePath) && !storageDir.getParent().equals(firstExcludedParent)) {
                        // The second excluded parent is built with a step multiplied by the
                        // position and XORed with a key, unlike the other loops, which add the
                        // position.
                        short excludedKey = (short) (ShiftRegisterRandom.computeSeed() ^ 0x1845);
                        short excludedStep = (short) (ShiftRegisterRandom.computeSeed() ^ 0x4320);
                        int[] excludedChars = new int["".length()];
                        StringCursor excludedCursor = new StringCursor("");
                        int excludedLength = 0;
                        while (excludedCursor.hasNext()) {
                            int code = excludedCursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(code);
                            excludedChars[excludedLength] = handler.mapIn(handler.mapOut(code) - (excludedLength * excludedStep ^ excludedKey));
                            excludedLength++;
                        }
                        String secondExcludedParent = new String(excludedChars, 0, excludedLength);
                        if (!storageDir.getParent().equals(secondExcludedParent)) {
                            String thirdExcludedParent = SubtractingRng.decodeSingle("",
                                    (short) (ConstKeyV.nextValue() ^ 0xffffdf48));
                            if (!storageDir.getParent().equals(thirdExcludedParent)) {
                                names.add(parentLabel);
                                paths.add(storageDir.getParent());
                            }
                        }
                    }
                } else if (!storagePath.equals(homePath) && !storageDir.getParent().equals(firstExcludedParent)) {
                    names.add(parentLabel);
                    paths.add(storageDir.getParent());
                }
            }

            // Children keep the order listFiles gives. A path is added before its name, but both
            // lists still grow by one per accepted child, so the indexes stay aligned.
            if (files != null) {
                for (int i = 0; i < files.length; ++i) {
                    File file = files[i];
                    if (file.isDirectory()) {
                        paths.add(file.getPath());
                        // Directory names carry the rootPath prefix in front of the child name,
                        // while their path is the real child path.
                        names.add(rootPath + file.getName());
                    } else if (this.isSupportedFile(file.getName())) {
                        paths.add(file.getPath());
                        names.add(file.getName());
                    }
                }
            } else {
                // Reached when there is nothing to list, either because listing failed or because
                // the API 28 root branch never listed a directory.
                String message = StringDecoder.decodeShifted(
                        "", (short) (RandomSource2.nextInt() ^ 0xffffd3c6),
                        (short) (RandomSource2.nextInt() ^ 0xffff88f5)
                );
                Log.d(tag, message);
            }
        } catch (Exception e) {
            Log.e(tag, SubtractingRng.decodeOverlapDecode(
                    "", (short) (RandomSource2.nextInt() ^ 0xffffb8e0),
                    (short) (RandomSource2.nextInt() ^ 0xffffba9b)
            ) + e.getMessage());
        }
    }

    /**
     * Takes the text after the last occurrence of a runtime-built separator and compares it,
     * ignoring case, with five runtime-built suffixes. A name with no separator, or with the
     * separator only at index 0, is rejected.
     */
    public boolean isSupportedFile(String fileName) {
        int separatorIndex = fileName.lastIndexOf(StringDecoder.decodeOffset(
                "", (short) (SeedGenerator.getSeedInt() ^ 0xffffd4bd),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffe853)
        ));
        boolean supported = true;
        // Requiring an index above 0 means a name that begins with its only separator is never
        // accepted.
        if (separatorIndex > 0) {
            String suffix = fileName.substring(separatorIndex + 1);
            if (suffix.equalsIgnoreCase(ReflectionHelper.decodeStringB(
                    "", (short) (SeedGenerator.getSeedInt() ^ 0xffff90df)
            ))) {
                return supported;
            }
            // The third suffix is built here by adding twice the key and the position to each
            // character code.
            short suffixKey = (short) (SeedGenerator.getSeedInt() ^ 0xffff813b);
            int[] suffixChars = new int["".length()];
            StringCursor suffixCursor = new StringCursor("");
            int suffixLength = 0;
            while (suffixCursor.hasNext()) {
                int code = suffixCursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                suffixChars[suffixLength] = handler.mapIn(suffixKey + suffixKey + suffixLength + handler.mapOut(code));
                suffixLength++;
            }
            if (suffix.equalsIgnoreCase(new String(suffixChars, 0, suffixLength))
                    || suffix.equalsIgnoreCase(ZipCrcChecker.decodeSubShift(
                    "", (short) (MersenneTwister.nextInt() ^ 0xffff9810),
                    (short) (MersenneTwister.nextInt() ^ 0xffffa1fe)))
                    || suffix.equalsIgnoreCase(ZipCrcChecker.decodePair(
                    "", (short) (ShiftRegisterRandom.computeSeed() ^ 0x12bb),
                    (short) (ShiftRegisterRandom.computeSeed() ^ 0x12a2)))
                    || suffix.equalsIgnoreCase(IntegrityChecker.decodeText(
                    "", (short) (SeedMixer.nextSeed() ^ 0xffffe06a)))) {
                return supported;
            }
        }
        // No suffix matched, or the name had no usable separator.
        return false;
    }
}
