/*
 * Reads and writes line-based settings, each line a name and a value split by a separator computed
 * in place. The file is found either under a path prefix built here, used on API 26+ once the
 * shared folderReady flag is set, or under the app's internal files directory. updateSetting
 * rewrites the first line naming a setting, or appends one, and saves only on change; getSetting
 * scans for matching lines and cuts out the value, and getBooleanSetting builds on it.
 * createInternalFolder is the only method here that sets folderReady, so until it succeeds the
 * other methods use the internal files directory. writeTimestamp writes a timestamp file only when
 * it creates that file.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Instances hold the Context used for the files directory and a nullable callback for user-facing
 * log messages; folder readiness and the log tag are static and shared by all instances.
 */
public class SettingsStore {

    /**
     * Needed by every branch that calls getFilesDir or openFileInput, so it must be set before
     * those methods run.
     */
    public Context context = null;
    /**
     * Static and false by default, so the prefix-path branches in updateSetting, getSetting and
     * isInternalFolderPresent stay off until createInternalFolder sets it.
     */
    public static boolean folderReady;
    /**
     * May be null; each logMessage call in this class checks for null first.
     */
    public EhsApplication callback = null;

    /**
     * Returned by getSetting when the file holds no matching line; getBooleanSetting maps it to
     * false rather than to the caller's default.
     */
    public static String missingValue = "";
    /**
     * Static, so the constructor's append changes the tag for every instance.
     */
    public static String logTag = "";

    static {
        {
            // Walks the literal's code points and maps each one through CharacterHandler, shifted
            // by a seed-derived key plus its position. The array is sized by the literal's length,
            // and index counts the entries filled, so the new String uses exactly those entries.
            short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xb7c2);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(key + index + handler.mapOut(code));
                index++;
            }
            missingValue = new String(codes, 0, index);
        }
        {
            // Same walk, but the shift is the position times step, XORed with key.
            short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xbede);
            short step = (short)(ShiftRegisterRandom.computeSeed() ^ 0xb0e2);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(((index * step) ^ key) + handler.mapOut(code));
                index++;
            }
            logTag = new String(codes, 0, index);
        }
    }

    public static boolean isFolderReady() {
        return folderReady;
    }

    /**
     * Within this class only createInternalFolder calls this, setting true on success or an
     * existing folder and false when mkdir fails.
     */
    public static void setFolderReady(boolean isFolderReady) {
        folderReady = isFolderReady;
    }

    /**
     * Keeps the context and callback and extends the shared static log tag.
     */
    public SettingsStore(Context context, EhsApplication callback) {
        this.callback = callback;
        this.context = context;
        // Because logTag is static, each new instance appends adbStatusKey again onto the tag that
        // all instances share.
        logTag = logTag + EhsApplication.adbStatusKey;
    }

    /**
     * Expects setting in the form name, separator, value. Makes sure the file exists, reads every
     * line, replaces the first line whose trimmed name matches ignoring case, appends the setting
     * if none matches, and rewrites the whole file only when something changed.
     */
    public void updateSetting(String filename, String setting) {
        // Prepared up front so the finally blocks have messages for close failures.
        String errorCloseInternal = CharCodec.decodeMessage("",
                (short)(SeedProvider.nextSeed() ^ 0xbb58), (short)(SeedProvider.nextSeed() ^ 0xe162));
        String writerCloseError = StringCodec.decodeMessage("",
                (short)(KeyProviderA.nextKey() ^ 0x6097));

        String filePath;
        // Used as a boolean: 1 once a line naming the setting is seen, which stops further
        // matching.
        int fileFound = 0;
        // Used as a boolean: 1 only when the file content must change, which gates the write.
        int settingChanged = 0;
        List<String> lines = new ArrayList<String>();
        String separator;
        {
            short key = (short)(KeyCounter.nextValue() ^ 0x5e17);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(key + key + index + handler.mapOut(code));
                index++;
            }
            separator = new String(codes, 0, index);
        }
        // split treats the separator as a regular expression; if it never occurs, element 0 is the
        // whole setting. A setting made only of separator matches yields an empty array, and
        // indexing it throws.
        String[] settingValue = setting.split(separator);
        String settingName = settingValue[0].trim();

        // On API 26+ with the folder ready, the path is a computed prefix plus filename; otherwise
        // it is the internal files directory, a computed segment, then filename.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isFolderReady()) {
            StringBuilder builder = new StringBuilder();

            short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfa4c);
            short offset = (short)(ShiftRegisterRandom.computeSeed() ^ 0xd2e9);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(handler.mapOut(code) - (key + index) + offset);
                index++;
            }
            builder.append(new String(codes, 0, index));
            builder.append(filename);
            filePath = builder.toString();
        } else {
            StringBuilder builder2 = new StringBuilder();
            builder2.append(context.getFilesDir().getPath());

            short key = (short)(ConstKeyV.nextValue() ^ 0x96dc);
            short step = (short)(ConstKeyV.nextValue() ^ 0xe1a9);
            int[] codes = new int["\t".length()];
            StringCursor cursor = new StringCursor("\t");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(((index * step) ^ key) + handler.mapOut(code));
                index++;
            }
            builder2.append(new String(codes, 0, index));
            builder2.append(filename);
            filePath = builder2.toString();
        }

        File dataFile = null;
        try {
            dataFile = new File(filePath);
            // createNewFile returns true only when it made the file, so permissions are set on new
            // files and existing files keep theirs.
            if (dataFile.createNewFile()) {
                setFilePermissions(dataFile);
            }
        } catch (IOException e) {
            short key = (short)(OffsetSource.nextOffset() ^ 0x92ea);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(key + index + handler.mapOut(code));
                index++;
            }
            Log.d(logTag, (new String(codes, 0, index)) + e.getMessage());
        }

        BufferedReader reader = null;

        // Replace the first line naming the setting, or append the setting when no line names it
        try {
            reader = new BufferedReader(new FileReader(dataFile));
            String line;

            while ((line = reader.readLine()) != null) {
                // Once a match is found, later lines with the same name are copied unchanged.
                if (fileFound == 0) {
                    // Names are trimmed and compared ignoring case, so a stored name with spaces
                    // around it or a different case still matches settingName.
                    if (line.split(separator)[0].trim().equalsIgnoreCase(settingName)) {
                        // An identical line leaves settingChanged at 0, so an unchanged value
                        // causes no write.
                        if (!line.equals(setting)) {
                            line = setting;
                            settingChanged = 1;
                        }
                        fileFound = 1;
                    }
                }
                // Every line, replaced or not, is kept in file order so the rewrite preserves the
                // rest of the file.
                lines.add(line);
            }
            // Skipped when reading failed, because the catch jumps past it; a missing file
            // therefore never gets the setting appended.
            if (fileFound == 0) {
                lines.add(setting);
                settingChanged = 1;
            }
        } catch (FileNotFoundException e) {
            Log.d(logTag, StringCodec.decodeLine("", (short)(ConstKeyV.nextValue() ^ 0x9163)) + e.getMessage());
        } catch (IOException e) {
            Log.d(logTag, TextCodec.decode("", (short)(ShiftRegisterRandom.computeSeed() ^ 0xd435)) + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.d(logTag, errorCloseInternal + e.getMessage());
                }
            }
        }

        // Example: a file of two lines where the second names the setting with another value gives
        // lines of size 2 with the second replaced and settingChanged 1, so both lines are written
        // back.
        if (settingChanged == 1) {

            FileWriter writer = null;
            BufferedWriter bufferedWriter = null;

            try {
                // FileWriter without the append flag truncates the file, so the content is exactly
                // the lines list.
                writer = new FileWriter(dataFile);
                bufferedWriter = new BufferedWriter(writer);

                if (!lines.isEmpty()) {
                    for (String lineN : lines) {
                        StringBuilder builder3 = new StringBuilder();
                        builder3.append(lineN);
                        // Each line is followed by a computed terminator string, including the
                        // last one.
                        builder3.append(AppHelper.decodeString("", (short)(KeyCounter.nextValue() ^ 0x4fe3)));
                        bufferedWriter.write(builder3.toString());
                    }
                }
                bufferedWriter.flush();
                // Closed here and again in finally; closing an already closed Java writer has no
                // effect.
                bufferedWriter.close();
                writer.close();
            } catch (IOException e) {
                // The write error is logged only; the file may be left truncated or partly
                // written.
                short key = (short)(KeyCounter.nextValue() ^ 0x5b74);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    codes[index] = handler.mapIn(key + key + key + index + handler.mapOut(code));
                    index++;
                }
                Log.d(logTag, (new String(codes, 0, index)) + e.getMessage());
            } finally {
                if (bufferedWriter != null) {
                    try {
                        bufferedWriter.close();
                    } catch (IOException e) {
                        Log.d(logTag, writerCloseError + e.getMessage());
                    }
                }
                if (writer != null) {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        Log.d(logTag, writerCloseError + e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * A null or empty value keeps the caller's default, missingValue gives false, and anything
     * else goes through Boolean.parseBoolean, which is true only for "true" in any case. For
     * example "TRUE" gives true and "yes" gives false.
     */
    public Boolean getBooleanSetting(String filename, String type, Boolean defaultValue) {

        String fileRetrievedValue = getSetting(filename, type);
        // A missing file makes getSetting return its initial empty value, so the default survives;
        // a file without the key returns missingValue and yields false instead.
        if(fileRetrievedValue != null && !fileRetrievedValue.isEmpty()) {
            if(fileRetrievedValue.equalsIgnoreCase(missingValue)) {
                defaultValue = Boolean.FALSE;
            }else {
                defaultValue = Boolean.parseBoolean(fileRetrievedValue);
            }
        }

        Log.d(logTag, AppHelper.decodeLabel("", (short)(KeyProviderA.nextKey() ^ 0x26f2)) + defaultValue);

        return defaultValue;
    }
    
    /**
     * Opens the file from the prefix path or the internal files directory and appends every line
     * whose first separator-split part equals key, ignoring case, into one buffer. At end of file
     * it takes element 1 of the buffer split by the separator, then element 0 of that split by a
     * second separator. It returns missingValue when no line matched, and its initial empty value
     * when an exception occurs.
     */
    public String getSetting(String fileName, String key) {
        FileInputStream file = null;
        String value = "";
        // Prepared before the try so the finally block can log a close failure.
        String errorCloseInternal = StringCodec.decodePair("",
                (short)(ShiftRegisterRandom.computeSeed() ^ 0xbebe), (short)(ShiftRegisterRandom.computeSeed() ^ 0xe160));
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isFolderReady()) {
                StringBuilder builder = new StringBuilder();

                short pathKey = (short)(MersenneTwister.nextInt() ^ 0x74eb);
                short pathOffset = (short)(MersenneTwister.nextInt() ^ 0x28d0);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    codes[index] = handler.mapIn(pathKey + index + handler.mapOut(code) + pathOffset);
                    index++;
                }
                builder.append(new String(codes, 0, index));
                builder.append(fileName);
                File dataFile = new File(builder.toString());
                // FileInputStream throws FileNotFoundException when the file is absent, which the
                // IOException handler catches.
                file = new FileInputStream(dataFile);
            } else {
                // openFileInput reads from the app's private files directory and also throws
                // FileNotFoundException when the file is absent.
                file = context.openFileInput(fileName);
            }

            // Only the underlying stream is closed in finally; the readers wrap it and hold no
            // other resource.
            InputStreamReader inputStreamReader = new InputStreamReader(file);
            BufferedReader bufferedreader = new BufferedReader(inputStreamReader);
            StringBuffer stringBuffer = new StringBuffer();
            String inputString;
            // Matching lines are collected; the value is taken once the end of the file is reached
            while (true) {
                inputString = bufferedreader.readLine();
                String separator;
                {
                    short sepKey = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfc57);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharacterHandler handler = CharacterHandler.forCode(code);
                        int mapped = handler.mapOut(code);
                        short[] table = ConstantTable.table;
                        codes[index] = handler.mapIn((table[index % table.length] ^ (sepKey + sepKey + index)) + mapped);
                        index++;
                    }
                    separator = new String(codes, 0, index);
                }
                if(inputString != null) {
                    // Unlike updateSetting, the name is not trimmed here, so a line with spaces
                    // around its name is written by updateSetting but never matched here.
                    if(inputString.split(separator)[0].equalsIgnoreCase(key)) {
                        // Matching lines are joined with no delimiter, so with two matches element
                        // 1 of the later split runs from the first value into the second line's
                        // name, up to the next separator.
                        stringBuffer.append(inputString);
                    }
                }else {
                    // toString never returns null, so only the length test decides.
                    if (stringBuffer.toString() != null && stringBuffer.length() > 0) {
                        String lines = stringBuffer.toString();
                        // A matching line with nothing after its name yields a single-element
                        // array; index 1 then throws, and the generic Exception handler logs it.
                        String entry = lines.split(separator)[1];
                        String valueSeparator = CharCodec.decodeOffset("",
                                (short)(KeyProviderA.nextKey() ^ 0x3d66), (short)(KeyProviderA.nextKey() ^ 0x647b));
                        value = entry.split(valueSeparator)[0];

                        short logKey = (short)(OffsetSource.nextOffset() ^ 0x848b);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharacterHandler handler = CharacterHandler.forCode(code);
                            codes[index] = handler.mapIn(handler.mapOut(code) - (logKey + logKey + index));
                            index++;
                        }
                        Log.d(logTag, (new String(codes, 0, index)) + value);
                        // The loop ends only through these returns or an exception.
                        return value;
                    }else {
                        // Reached at end of file when no line matched.
                        return missingValue;
                    }
                }
            }
        } catch (IOException e) {
            short logKey = (short)(SeedProvider.nextSeed() ^ 0xc636);
            short logStep = (short)(SeedProvider.nextSeed() ^ 0xe788);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                int mapped = handler.mapOut(code);
                short[] table = ConstantTable.table;
                codes[index] = handler.mapIn(mapped - (table[index % table.length] ^ (index * logStep + logKey)));
                index++;
            }
            Log.d(logTag, (new String(codes, 0, index)) + e.getMessage());
            if(callback != null) {
                callback.logMessage(callback.getString(R.string.ehs_internal_data_file_reading_fail) + e.getMessage());
            }
        } catch (Exception e) {
            Log.d(logTag, CharCodec.decodeIndexed("",
                    (short)(KeyCounter.nextValue() ^ 0x684e), (short)(KeyCounter.nextValue() ^ 0x7308)) + e.getMessage());
            if(callback != null) {
                callback.logMessage(callback.getString(R.string.ehs_internal_data_file_reading_fail) + e.getMessage());
            }
        } finally {
            if(file != null) {
                try {
                    file.close();
                } catch (IOException e) {
                    Log.d(logTag, errorCloseInternal + e.getMessage());
                    if(callback != null) {
                        callback.logMessage(callback.getString(R.string.ehs_internal_data_file_reading_fail) + e.getMessage());
                    }
                }
            }
        }
        // Reached only after an exception, since every normal exit returns inside the loop.
        return value;
    }

    /**
     * Builds a path from the internal files directory and two computed segments, formats the
     * current time with a computed pattern, and writes it only when createNewFile makes the file.
     * An existing file is left untouched, so the first timestamp written stays.
     */
    public void writeTimestamp() {
        String logMessage;
        {
            short key = (short)(MersenneTwister.nextInt() ^ 0x7da9);
            short step = (short)(MersenneTwister.nextInt() ^ 0x5a2d);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                int mapped = handler.mapOut(code);
                short[] table = ConstantTable.table;
                codes[index] = handler.mapIn(mapped - (table[index % table.length] ^ (index * step + key)));
                index++;
            }
            logMessage = new String(codes, 0, index);
        }
        StringBuilder dataPath;
        dataPath = new StringBuilder();
        dataPath.append(context.getFilesDir().getPath());
        {
            short dirKey = (short)(KeyCounter.nextValue() ^ 0x7d27);
            short dirOffset = (short)(KeyCounter.nextValue() ^ 0x07cc);
            int[] codes = new int["\r".length()];
            StringCursor cursor = new StringCursor("\r");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(dirKey + index + handler.mapOut(code) - dirOffset);
                index++;
            }
            dataPath.append(new String(codes, 0, index));
        }
        {
            short nameKey = (short)(KeyProviderA.nextKey() ^ 0x419d);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn((nameKey ^ index) + handler.mapOut(code));
                index++;
            }
            dataPath.append(new String(codes, 0, index));
        }

        File dataFile = new File(dataPath.toString());

        String saveTimestampFormat;
        {
            short formatKey = (short)(SeedProvider.nextSeed() ^ 0xf81e);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(formatKey + formatKey + index + handler.mapOut(code));
                index++;
            }
            saveTimestampFormat = new String(codes, 0, index);
        }
        // SimpleDateFormat uses the default locale and time zone, so the text depends on device
        // settings.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(saveTimestampFormat);
        Date date = new Date();
        String currentTime = simpleDateFormat.format(date);

        FileWriter writer = null;
        try {
            // When the file already exists, nothing is written and writer stays null, so finally
            // does nothing.
            if (dataFile.createNewFile()) {
                writer = new FileWriter(dataFile);
                writer.append(currentTime);
                writer.flush();
                // The close in finally repeats this one and has no effect once the writer is
                // closed.
                writer.close();
            }
        } catch (IOException e) {
            Log.d(logTag, logMessage + e.getMessage());
        } finally {
            if(writer != null) {
                try {
                    writer.close();
                } catch (IOException e) {
                    Log.d(logTag, logMessage + e.getMessage());
                }
            }
        }
    }

    /**
     * Checks whether the internal files directory plus two computed segments exists; unlike
     * isInternalFolderPresent it ignores folderReady and the API level.
     */
    public boolean isDataFilePresent() {
        StringBuilder builder = new StringBuilder();
        builder.append(context.getFilesDir().getPath());

        builder.append(CryptoUtil.decodeString("", (short)(ConstKeyV.nextValue() ^ 0xf590)));
        builder.append(CharCodec.decodeIndexed("",
                (short)(ConstKeyV.nextValue() ^ 0x97b6), (short)(ConstKeyV.nextValue() ^ 0xa81e)));
        File newFile = new File(builder.toString());
        return newFile.exists();
    }

    /**
     * Makes the entry readable by everyone, writable by the owner only, and executable by everyone
     * for a directory or by the owner only for a file. Short-circuit evaluation stops at the first
     * failing step, skipping the rest; callers ignore the result.
     */
    private boolean setFilePermissions(File createdFile) {
        return createdFile.exists() && createdFile.setReadable(true, false) &&
                createdFile.setWritable(true, true) &&
                createdFile.setExecutable(true, !createdFile.isDirectory());
    }

    /**
     * Sets folderReady from a computed folder path: true if the folder exists or mkdir creates it,
     * false if mkdir fails. It logs each case and reports it through the callback when one is set.
     */
    public void createInternalFolder() {
        String internalFolderFilesDir = PathCodec.decodePath("",
                (short)(KeyProviderA.nextKey() ^ 0x1177), (short)(KeyProviderA.nextKey() ^ 0x6690));
        File dataFolder = new File(internalFolderFilesDir);

        if(!dataFolder.exists()) {
            // mkdir creates only the last path component, so it fails when the parent does not
            // exist.
            if(dataFolder.mkdir()){
                short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xc030);
                short step = (short)(ShiftRegisterRandom.computeSeed() ^ 0xac6c);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    codes[index] = handler.mapIn(((index * step) ^ key) + handler.mapOut(code));
                    index++;
                }
                Log.d(logTag, (new String(codes, 0, index)));
                if(callback != null) {
                    callback.logMessage(callback.getString(R.string.create_ehs_internal_folder));
                }
                // Applied only to a folder created here; a folder that already existed keeps its
                // permissions.
                setFilePermissions(dataFolder);
                setFolderReady(true);
            } else {
                setFolderReady(false);
                short key = (short)(SeedProvider.nextSeed() ^ 0x99f7);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    codes[index] = handler.mapIn(key + index + handler.mapOut(code));
                    index++;
                }
                Log.d(logTag, (new String(codes, 0, index)));
                if(callback != null) {
                    callback.logMessage(callback.getString(R.string.error_ehs_folder_creation));
                }
            }
        }else {
            // exists() is also true for a plain file at this path, which still marks the folder
            // ready.
            setFolderReady(true);

            short key = (short)(ConstKeyV.nextValue() ^ 0xea0d);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(handler.mapOut(code) - (key ^ index));
                index++;
            }
            Log.d(logTag, (new String(codes, 0, index)));
            if(callback != null) {
                callback.logMessage(callback.getString(R.string.detect_ehs_internal_folder));
            }
        }
    }

    /**
     * With API 26+ and the folder ready, it checks a computed path on its own; otherwise it checks
     * the internal files directory plus two computed segments.
     */
    public boolean isInternalFolderPresent() {
        StringBuilder builder = new StringBuilder();
        String directoryPath;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isFolderReady()) {
            short key = (short)(ConstKeyV.nextValue() ^ 0x9d62);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(handler.mapOut(code) - (key + key + key + index));
                index++;
            }
            directoryPath = new String(codes, 0, index);
        } else {
            builder.append(context.getFilesDir().getPath());

            builder.append(AppHelper.decodeString("", (short)(KeyProviderA.nextKey() ^ 0x3ffd)));

            short key = (short)(MersenneTwister.nextInt() ^ 0x3ac3);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharacterHandler handler = CharacterHandler.forCode(code);
                codes[index] = handler.mapIn(key + key + key + index + handler.mapOut(code));
                index++;
            }

            builder.append(new String(codes, 0, index));
            directoryPath = builder.toString();
        }
        File directory = new File(directoryPath);

        return directory.exists();
    }

}
