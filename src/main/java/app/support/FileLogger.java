/*
 * Appends timestamped lines to a log file and rolls the file over by size. writeLog builds the
 * file path and creates the file when it is absent, writing a header of app name and version. Once
 * the file reaches the given megabyte limit, writeLog renames it to a second path, deleting any
 * earlier rolled file first, and starts a fresh file with a rollover notice and the header. Each
 * line goes through appendToFile, which opens, writes and closes the file on every call. writeLog
 * is synchronized, so callers on the same instance cannot interleave a rollover with an append.
 */
package app.support;

import android.content.Context;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.Date;
import java.text.SimpleDateFormat;

public class FileLogger {
    /**
     * Log tag built once, at class load, through AppHelper.decodeStringAlt.
     */
    public static String TAG = AppHelper.decodeStringAlt("", (short) (SeededRandom.nextInt() ^ 0xffff98a6), (short) (SeededRandom.nextInt() ^ 0xfffff2c3));
    public Context context;

    public FileLogger(Context context) {
        this.context = context;
        // This changes the static TAG, so each new FileLogger appends adbStatusKey once more. With
        // two instances, the key appears twice in every later tag.
        TAG += EhsApplication.adbStatusKey;
    }

    /**
     * Appends a line to the log file, rolling the file over once it reaches the given size in megabytes.
     */
    public synchronized void writeLog(int unit, String msg) {
        StringBuilder stringBuilder;
        // The path text is produced character by character through CharMapper, using a key derived
        // from ConstKeyV.
        short pathKey = (short) (ConstKeyV.getKey() ^ 0xffffa0b7);
        int[] pathCodes = new int["".length()];
        CharIterator pathIterator = new CharIterator("");
        int pathLength = 0;
        while (pathIterator.hasNext()) {
            int codePoint = pathIterator.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            pathCodes[pathLength] = mapper.fromIndex(pathKey + pathLength + mapper.toIndex(codePoint));
            pathLength++;
        }
        File file = new File(new String(pathCodes, 0, pathLength));
        boolean fileExists = file.exists();
        if (!fileExists) {
            try {
                // Only a newly created file gets the header. With ownerOnly set to false, the two
                // calls that follow make the file writable and readable by everyone.
                file.createNewFile();
                file.setWritable(true, false);
                file.setReadable(true, false);
                // When appVersion is empty the header is skipped, but the file is still created.
                if (!EhsApplication.appVersion.isEmpty()) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(EhsApplication.adbStatusKey);
                    stringBuilder.append(this.context.getString(R.string.app_name));
                    short key = (short) (RandomSource2.nextInt() ^ 0xffffbf63);
                    int[] codes = new int["".length()];
                    CharIterator iterator = new CharIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key ^ index));
                        index++;
                    }
                    stringBuilder.append(new String(codes, 0, index));
                    stringBuilder.append(EhsApplication.appVersion);
                    appendToFile(file, stringBuilder.toString());
                }
            } catch (IOException e) {
                // A creation failure is only logged and execution goes on. length() of a missing
                // file is 0, so no rollover happens, and appendToFile's FileWriter then tries to
                // create the file itself.
                Log.d(TAG, e.getMessage());
            }
        }
        // The size is truncated to whole megabytes, so a 2.9 MB file counts as 2 and, with unit 3,
        // no rollover happens until 3145728 bytes. With unit 0 or below, every call rolls the file
        // over.
        if ((int) (((double) file.length()) / 1048576.0d) >= unit) {
            short rolledKey = (short) (SeededRandom.nextInt() ^ 0xffffaa34);
            int[] rolledCodes = new int["".length()];
            CharIterator rolledIterator = new CharIterator("");
            int rolledLength = 0;
            while (rolledIterator.hasNext()) {
                int codePoint = rolledIterator.next();
                CharMapper mapper = CharMapper.forChar(codePoint);
                rolledCodes[rolledLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (rolledKey + rolledKey + rolledKey + rolledLength));
                rolledLength++;
            }
            String rolledPath = new String(rolledCodes, 0, rolledLength);
            // file2 holds the rolled-over copy, and only one earlier copy is kept, because any
            // existing one is deleted before the rename.
            File file2 = new File(rolledPath);
            // Success and failure of the delete are each logged, and neither one stops the rename
            // attempt below.
            if (file2.exists()) {
                if (file2.delete()) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffe102);
                    int[] codes = new int["".length()];
                    CharIterator iterator = new CharIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + index));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index));
                } else {
                    short key = (short) (ConstKeyV.getKey() ^ 0xffff8ecb);
                    int[] codes = new int["".length()];
                    CharIterator iterator = new CharIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharMapper mapper = CharMapper.forChar(codePoint);
                        codes[index] = mapper.fromIndex(key + key + key + index + mapper.toIndex(codePoint));
                        index++;
                    }
                    Log.d(TAG, new String(codes, 0, index));
                }
            }
            // If the rename fails, the original file still exists. createNewFile below then
            // returns false, and the rollover notice and the header are appended to that same
            // file.
            if (file.renameTo(file2)) {
                short key = (short) (KeyProviderA.getKey() ^ 0x3ffc);
                int[] codes = new int["".length()];
                CharIterator iterator = new CharIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    int value = mapper.toIndex(codePoint);
                    short[] keys = KeyTable.keys;
                    codes[index] = mapper.fromIndex(value - (keys[index % keys.length] ^ key + index));
                    index++;
                }
                Log.d(TAG, new String(codes, 0, index));
            } else {
                short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffb699);
                short offset = (short) (SeedGenerator.getSeedInt() ^ 0xffffabca);
                int[] codes = new int["".length()];
                CharIterator iterator = new CharIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + index) - offset);
                    index++;
                }
                Log.d(TAG, new String(codes, 0, index));
            }
            // The new file begins with the rollover notice and then the same header as a freshly
            // created file. Unlike the creation path above, this header is written even when
            // appVersion is empty.
            try {
                file.createNewFile();
                file.setWritable(true, false);
                file.setReadable(true, false);
                appendToFile(file, this.context.getString(R.string.info_rolling_over_to_new_logfile));
                stringBuilder = new StringBuilder();
                stringBuilder.append(EhsApplication.adbStatusKey);
                stringBuilder.append(this.context.getString(R.string.app_name));
                short key = (short) (KeyProviderA.getKey() ^ 0x2513);
                short offset = (short) (KeyProviderA.getKey() ^ 0x5c37);
                int[] codes = new int["".length()];
                CharIterator iterator = new CharIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    codes[index] = mapper.fromIndex(key + index + mapper.toIndex(codePoint) + offset);
                    index++;
                }
                stringBuilder.append(new String(codes, 0, index));
                stringBuilder.append(EhsApplication.appVersion);
                appendToFile(file, stringBuilder.toString());
            } catch (IOException e2) {
                stringBuilder = new StringBuilder();
                short key = (short) (KeyProviderB.getKey() ^ 0x35fc);
                int[] codes = new int["".length()];
                CharIterator iterator = new CharIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    int value = mapper.toIndex(codePoint);
                    short[] keys = KeyTable.keys;
                    codes[index] = mapper.fromIndex((keys[index % keys.length] ^ key + key + index) + value);
                    index++;
                }
                stringBuilder.append(new String(codes, 0, index));
                stringBuilder.append(e2.getMessage());
                Log.d(TAG, stringBuilder.toString());
            }
        }
        // Runs after any creation or rollover, so msg lands after any header or rollover notice
        // written during this call.
        appendToFile(file, msg);
    }

    /**
     * Writes one line made of a timestamp, a separator and the message, followed by a newline. The
     * file is opened in append mode and closed before the method returns.
     */
    private void appendToFile(File file, String message) {
        // The prefix for close errors is built before the try, so it is ready to use in the
        // finally block.
        short key = (short) (SeededRandom.nextInt() ^ 0xffff983c);
        int[] codes = new int["".length()];
        CharIterator iterator = new CharIterator("");
        int index = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            CharMapper mapper = CharMapper.forChar(codePoint);
            codes[index] = mapper.fromIndex((key ^ index) + mapper.toIndex(codePoint));
            index++;
        }
        String closeErrorPrefix = new String(codes, 0, index);
        FileWriter fileWriter = null;
        String datePattern;
        StringBuilder stringBuilder;
        try {
            SimpleDateFormat simpleDateFormat;
            // java.sql.Date extends java.util.Date, so SimpleDateFormat.format accepts it.
            Date date = new Date(System.currentTimeMillis());
            // The pattern is fetched and a new SimpleDateFormat is built on every call, so no
            // formatter is shared between calls or threads.
            datePattern = TextDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffd315));

            simpleDateFormat = new SimpleDateFormat(datePattern);
            String timestamp = simpleDateFormat.format(date);
            fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            StringBuilder lineBuilder = new StringBuilder();

            lineBuilder.append(timestamp);
            lineBuilder.append(AppHelper.decodeStringAlt("", (short) (ConstKeyV.getKey() ^ 0xffffbffd), (short) (ConstKeyV.getKey() ^ 0xffff97b7)));
            lineBuilder.append(message);

            bufferedWriter.append(lineBuilder.toString());
            bufferedWriter.newLine();
            bufferedWriter.flush();
            // Closing the BufferedWriter also closes fileWriter, so the later close in finally has
            // nothing left to do.
            bufferedWriter.close();
        } catch (IOException e2) {
            stringBuilder = new StringBuilder();
            stringBuilder.append(AppHelper.decodeStringMixed("", (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffd0fb), (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffa159)));
            stringBuilder.append(e2.getMessage());
            Log.e(TAG, stringBuilder.toString());
        } finally {
            // fileWriter is still null when the failure happened before the FileWriter was opened.
            if (fileWriter != null) {
                try {
                    fileWriter.close();
                } catch (IOException e3) {
                    stringBuilder = new StringBuilder();
                    stringBuilder.append(closeErrorPrefix);
                    stringBuilder.append(e3.getMessage());
                    Log.e(TAG, stringBuilder.toString());
                }
            }
        }
    }
}
