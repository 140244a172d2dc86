/*
 * Adapts a LogRecordSource into a java.util.logging LogRecord. The base constructor copies the
 * level, the logger name, the channel's message and summary as source class and method, and a
 * millisecond time converted from the source's nanosecond timestamp. The exception constructor
 * raises the level to at least WARNING, attaches the exception and builds a message ending in the
 * shared detail block. appendRecordDetails writes that block, and toString reuses it after the
 * record's message and parameters.
 */
package app.support;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public abstract class ReportLogRecord extends LogRecord {
    public final LogRecordSource data;

    public ReportLogRecord(final LogRecordSource data) {
        // The message starts as null; within this class only the exception constructor sets it.
        super(data.getLevel(), null);
        this.data = data;

        final ResultBase chnl = data.getChannel();
        this.setSourceClassName(chnl.getMessage());
        this.setSourceMethodName(chnl.getSummary());
        this.setLoggerName(data.getName());
        // The source timestamp is treated as nanoseconds, and toMillis truncates, so 1,999,999 ns
        // becomes 1 ms.
        this.setMillis(TimeUnit.NANOSECONDS.toMillis(data.getTimestamp()));
    }

    public ReportLogRecord(final RuntimeException th, final LogRecordSource data) {
        this(data);

        // Levels below WARNING are raised to WARNING while WARNING and SEVERE keep their own
        // value; for example INFO (800) becomes WARNING (900).
        this.setLevel((data.getLevel().intValue() < Level.WARNING.intValue()) ? Level.WARNING : data.getLevel());
        this.setThrown(th);

        final short key = (short)(SeededRandom.nextInt() ^ 0xFFFFE065);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is shifted up by key XOR its position before being mapped back.
            codes[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(codePoint));
            length++;
        }
        final String signature = new String(codes, 0, length);

        // The message is a generated prefix, the exception message (appended as the text null when
        // absent), a newline and the detail block.
        final StringBuilder sb = new StringBuilder(signature);
        sb.append(th.getMessage());
        sb.append('\n');
        appendRecordDetails(data, sb);
        this.setMessage(sb.toString());
    }

    public final LogRecordSource getData() {
        return data;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getClass().getSimpleName());
        sb.append(ZipCrcChecker.decodeAddShift("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFFA72C), (short)(SeedGenerator.getSeedInt() ^ 0xFFFFFF6F)));
        sb.append(this.getMessage());
        final short key = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFC74D);
        final int[] codes = new int["".length()];
        final CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            final int index = mapper.toIndex(codePoint);
            final short[] table = KeyTable.values;
            // Because + binds tighter than ^, the added offset is the table entry XOR (2 * key +
            // position), with the index wrapping by modulo.
            codes[length] = mapper.fromIndex((table[length % table.length] ^ key + key + length) + index);
            length++;
        }
        sb.append(new String(codes, 0, length));
        final Object parameters;
        // Parameters print as a list when present; otherwise a generated placeholder string takes
        // their place.
        if (this.getParameters() != null) {
            parameters = Arrays.asList(this.getParameters());
        } else {
            final short paramKey = (short)(MersenneTwister.nextInt() ^ 0x4C33);
            final short paramStep = (short)(MersenneTwister.nextInt() ^ 0x1EBC);
            final int[] paramCodes = new int["".length()];
            final CodePointReader paramReader = new CodePointReader("");
            int paramLength = 0;
            while (paramReader.hasNext()) {
                final int codePoint = paramReader.next();
                final CharMapper mapper = CharMapper.of(codePoint);
                // The subtracted offset is (position * step) XOR key, since * binds before ^.
                paramCodes[paramLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (paramLength * paramStep ^ paramKey));
                paramLength++;
            }
            parameters = new String(paramCodes, 0, paramLength);
        }
        sb.append(parameters);
        sb.append('\n');
        // Details come from the wrapped source, not this record, so the level shown there is the
        // source's own level even when the constructor raised it to WARNING.
        appendRecordDetails(this.getData(), sb);
        sb.append(CryptoUtil.decodeString("", (short)(MersenneTwister.nextInt() ^ 0x5B92)));
        return sb.toString();
    }

    /**
     * Appends the shared detail block; the separator string ls is built once and written before
     * every argument and every handle entry.
     */
    public static void appendRecordDetails(final LogRecordSource data, final StringBuilder sb) {
        sb.append(AppHelper.decodeStringAlt("", (short)(ConstKeyV.nextKey() ^ 0xFFFFF67C)));
        final ParseFailure pf = data.getFilter();
        final short indentKey = (short)(MersenneTwister.nextInt() ^ 0x37D0);
        final short indentOffset = (short)(MersenneTwister.nextInt() ^ 0xA5A);
        final int[] indentCodes = new int["".length()];
        final CodePointReader indentReader = new CodePointReader("");
        int indentLength = 0;
        while (indentReader.hasNext()) {
            final int codePoint = indentReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The key plus the position is subtracted, then a fixed offset is added back.
            indentCodes[indentLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (indentKey + indentLength) + indentOffset);
            indentLength++;
        }
        final String ls = new String(indentCodes, 0, indentLength);
        // With no filter only the payload is written; with a filter, its message, a generated
        // label and each formatted argument are written instead, so payload and arguments never
        // both appear.
        if (pf == null) {
            sb.append(data.getPayload());
        }
        else {
            sb.append(data.getFilter().getMessage());
            final short filterKey = (short)(ShiftRegisterRandom.computeSeed() ^ 0xFFFFA562);
            final short filterStep = (short)(ShiftRegisterRandom.computeSeed() ^ 0xFFFFC323);
            final int[] filterCodes = new int["".length()];
            final CodePointReader filterReader = new CodePointReader("");
            int filterLength = 0;
            while (filterReader.hasNext()) {
                final int codePoint = filterReader.next();
                final CharMapper mapper = CharMapper.of(codePoint);
                filterCodes[filterLength] = mapper.fromIndex((filterLength * filterStep ^ filterKey) + mapper.toIndex(codePoint));
                filterLength++;
            }
            sb.append(new String(filterCodes, 0, filterLength));
            // The arguments must be non-null here or the loop throws; an empty collection adds
            // nothing.
            for (final Object parm : data.getArguments()) {
                sb.append(ls);
                sb.append(ArgumentFormatter.format(parm));
            }
        }
        final ExecutionContext sp = data.getFormatter();
        // Handles are listed only when the count is positive; each entry is separator, label, a
        // generated joiner and the value at the same index.
        if (sp.countHandles() > 0) {
            sb.append(IntegrityChecker.decodeText("", (short)(KeyProviderA.nextKey() ^ 0x3E77)));
            for (int ix = 0; ix < sp.countHandles(); ++ix) {
                sb.append(ls);
                sb.append(sp.getHandleAt(ix).getLabel());
                final short valueKey = (short)(ConstKeyV.nextKey() ^ 0xFFFFF1ED);
                final int[] valueCodes = new int["".length()];
                final CodePointReader valueReader = new CodePointReader("");
                int valueLength = 0;
                while (valueReader.hasNext()) {
                    final int codePoint = valueReader.next();
                    final CharMapper mapper = CharMapper.of(codePoint);
                    // The subtracted offset is key XOR position.
                    valueCodes[valueLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (valueKey ^ valueLength));
                    valueLength++;
                }
                sb.append(new String(valueCodes, 0, valueLength));
                sb.append(sp.getValueAt(ix));
            }
        }
        sb.append(ReflectionHelper.decodeStringA("", (short)(RandomSource.nextSeed() ^ 0x1E29)));
        // The tail lists the level, the raw nanosecond timestamp (unlike the record's millisecond
        // time) and the channel's message, summary and code, each behind its own generated label.
        sb.append(data.getLevel());
        final short timeKey = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFC0EB);
        final int[] timeCodes = new int["".length()];
        final CodePointReader timeReader = new CodePointReader("");
        int timeLength = 0;
        while (timeReader.hasNext()) {
            final int codePoint = timeReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The subtracted offset is the key plus the position.
            timeCodes[timeLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (timeKey + timeLength));
            timeLength++;
        }
        sb.append(new String(timeCodes, 0, timeLength));
        sb.append(data.getTimestamp());
        final short classKey = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFCFBD);
        final int[] classCodes = new int["".length()];
        final CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            final int codePoint = classReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            // The added offset is three times the key plus the position.
            classCodes[classLength] = mapper.fromIndex(classKey + classKey + classKey + classLength + mapper.toIndex(codePoint));
            classLength++;
        }
        sb.append(new String(classCodes, 0, classLength));
        sb.append(data.getChannel().getMessage());
        final short methodKey = (short)(RandomSource.nextSeed() ^ 0x667D);
        final int[] methodCodes = new int["".length()];
        final CodePointReader methodReader = new CodePointReader("");
        int methodLength = 0;
        while (methodReader.hasNext()) {
            final int codePoint = methodReader.next();
            final CharMapper mapper = CharMapper.of(codePoint);
            final int index = mapper.toIndex(codePoint);
            final short[] table = KeyTable.values;
            // The subtracted offset is the table entry XOR (key + position), since + binds before
            // ^.
            methodCodes[methodLength] = mapper.fromIndex(index - (table[methodLength % table.length] ^ methodKey + methodLength));
            methodLength++;
        }
        sb.append(new String(methodCodes, 0, methodLength));
        sb.append(data.getChannel().getSummary());
        sb.append(ReflectionHelper.decodeWithOffsets("", (short)(KeyProviderA.nextKey() ^ 0x6424), (short)(KeyProviderA.nextKey() ^ 0x8B2)));
        sb.append(data.getChannel().getCode());
    }
}
