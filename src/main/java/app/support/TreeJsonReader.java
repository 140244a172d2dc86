/*
 * Walks an in-memory tree of ValueMap, NodeList2, JsonPrimitive and SharedInstance nodes through
 * the JsonReader streaming interface. State lives in a stack where each opened container sits
 * directly below an Iterator over its entries or elements, with the current value on top. names
 * and counts are parallel arrays holding, at each iterator slot, the last property name and the
 * number of values consumed. peek derives the token from the top entry, the begin and end methods
 * push or pop iterator pairs, and each next method pops a value and bumps the parent count, which
 * getPath turns into a path string. close leaves only a sentinel on the stack so later reads fail.
 */
package app.support;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public final class TreeJsonReader extends JsonReader
{

	/**
	 * Marker that close places alone on the stack; peek throws IllegalStateException when it finds
	 * it.
	 */
	public static final Object sentinel;

	static
	{
		// Creates and discards a DisabledReader before the sentinel is set; nothing keeps the
		// instance.
		new DisabledReader();
		sentinel = new Object();
	}

	protected TreeJsonReader()
	{
		// Passes no reader to the superclass; all input comes from nodes on stack, which this
		// constructor does not allocate.
		super(null);
	}

	/**
	 * Turns the pending object entry into two stack values: the value goes first and the key,
	 * wrapped as a string JsonPrimitive, goes on top, so the key is read next as a STRING and the
	 * value after it.
	 */
	public void readMapEntry() throws IOException
	{
		expect(JsonToken.NAME);
		Map.Entry entry = (Map.Entry)((Iterator)peekValue()).next();
		push(entry.getValue());
		push(new JsonPrimitive((String)entry.getKey()));
	}

	@Override
	public void beginArray()
		throws IOException
	{
		expect(JsonToken.BEGIN_ARRAY);
		// Pushes the element iterator above the array node and starts its count at zero; getPath
		// reports this count as the index.
		push(((NodeList2)peekValue()).iterator());
		counts[stackSize - 1] = 0;
	}

	@Override
	public void endArray()
		throws IOException
	{
		expect(JsonToken.END_ARRAY);
		// The two pops remove the exhausted iterator and then the array node itself; the parent's
		// count then records the whole array as one consumed value.
		pop();
		pop();
		if(stackSize > 0)
			counts[stackSize - 1]++;
	}

	@Override
	public void beginObject()
		throws IOException
	{
		expect(JsonToken.BEGIN_OBJECT);
		// Unlike beginArray, this does not reset the count at the new slot; object paths use names
		// instead.
		push(((ValueMap)peekValue()).entries().iterator());
	}

	@Override
	public void endObject()
		throws IOException
	{
		expect(JsonToken.END_OBJECT);
		pop();
		pop();
		if(stackSize > 0)
			counts[stackSize - 1]++;
	}

	@Override
	public boolean hasNext() throws IOException
	{
		// peek may push the next array element as a side effect, so calling hasNext inside an
		// array already moves that element to the top of the stack.
		JsonToken jsontoken = peek();
		return jsontoken != JsonToken.END_OBJECT && jsontoken != JsonToken.END_ARRAY;
	}

	@Override
	public JsonToken peek()
		throws IOException
	{
		if(stackSize == 0)
			return JsonToken.END_DOCUMENT;
		Object obj = peekValue();
		if(obj instanceof Iterator)
		{
			// A container always sits just below its iterator, so the slot under the top tells
			// whether the iterator walks object entries or array elements.
			boolean flag = stack[stackSize - 2] instanceof ValueMap;
			Iterator iterator = (Iterator)obj;
			if(iterator.hasNext())
			{
				// For objects the entry is not taken here; nextName or readMapEntry advances the
				// iterator, so repeated peeks return NAME without consuming anything.
				if(flag)
					return JsonToken.NAME;
				// For arrays the next element is pushed and classified by a recursive peek; a
				// later peek then sees the element itself, not the iterator.
				push(iterator.next());
				return peek();
			} else
			{
				return flag ? JsonToken.END_OBJECT : JsonToken.END_ARRAY;
			}
		}
		if(obj instanceof ValueMap)
			return JsonToken.BEGIN_OBJECT;
		if(obj instanceof NodeList2)
			return JsonToken.BEGIN_ARRAY;
		if(obj instanceof JsonPrimitive)
		{
			JsonPrimitive jsonprimitive = (JsonPrimitive)obj;
			if(jsonprimitive.isString())
				return JsonToken.STRING;
			if(jsonprimitive.isBoolean())
				return JsonToken.BOOLEAN;
			if(jsonprimitive.isNumber())
				return JsonToken.NUMBER;
			else
				throw new AssertionError();
		}
		if(obj instanceof SharedInstance)
			return JsonToken.NULL;
		// Reached only after close; the message text is built at run time before the throw.
		if(obj == sentinel)
		{
			short s = (short)(MaskSeed.get() ^ 0xffff826d);
			short s1 = (short)(MaskSeed.get() ^ 0xffffc5a9);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while(cursor.hasMore())
			{
				int ch = cursor.next();
				CharTable table = CharTable.forChar(ch);
				int code = table.codeOf(ch);
				short[] keys = KeyTable.VALUES;
				codes[i] = table.charOf(code - (keys[i % keys.length] ^ i * s1 + s));
				i++;
			}
			throw new IllegalStateException(new String(codes, 0, i));
		}
		else
			throw new AssertionError();
	}

	private Object peekValue()
	{
		// Callers reach this only after peek has returned a token other than END_DOCUMENT, so
		// stackSize is at least one.
		return stack[-1 + stackSize];
	}

	private Object pop()
	{
		stackSize--;
		Object obj = stack[stackSize];
		// Clearing the slot drops the stack's reference, so popped subtrees are not kept alive.
		stack[stackSize] = null;
		return obj;
	}

	private void expect(JsonToken jsontoken)
		throws IOException
	{
		// Compares the current token with the wanted one without consuming anything. On a mismatch
		// the message combines the expected token, the actual token from a second peek, and
		// errorLocation.
		if(peek() != jsontoken)
		{
			StringBuilder builder = new StringBuilder();
			short s = (short)(KeySeed.get() ^ 0x26ec);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while(cursor.hasMore())
			{
				int ch = cursor.next();
				CharTable table = CharTable.forChar(ch);
				codes[i] = table.charOf(s + i + table.codeOf(ch));
				i++;
			}
			StringBuilder builder1 = builder.append(new String(codes, 0, i)).append(jsontoken);
			short s1 = (short)(MaskSeed.get() ^ 0xffffa534);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int i1 = 0;
			while(cursor1.hasMore())
			{
				int ch = cursor1.next();
				CharTable table = CharTable.forChar(ch);
				codes1[i1] = table.charOf(table.codeOf(ch) - (s1 ^ i1));
				i1++;
			}
			throw new IllegalStateException(builder1.append(new String(codes1, 0, i1)).append(peek()).append(errorLocation()).toString());
		}
		else
			return;
	}

	@Override
	public String nextName() throws IOException
	{
		expect(JsonToken.NAME);
		Map.Entry entry = (Map.Entry)((Iterator)peekValue()).next();
		String name = (String)entry.getKey();
		// The name is stored at the iterator slot before the value is pushed above it, which is
		// where getPath looks it up.
		names[stackSize - 1] = name;
		push(entry.getValue());
		return name;
	}

	@Override
	public String nextString()
		throws IOException
	{
		JsonToken jsontoken = peek();
		// NUMBER is accepted too, so a numeric primitive is returned as its string form.
		if(jsontoken != JsonToken.STRING && jsontoken != JsonToken.NUMBER)
			throw new IllegalStateException(TextCipher.decode("", (short)(ShiftSeed.get() ^ 0x7c39))
				+ JsonToken.STRING + PairCipher.decode("", (short)(KeySeed.get() ^ 0x506a), (short)(KeySeed.get() ^ 0x2ccb))
				+ jsontoken + errorLocation());
		String s = ((JsonPrimitive)pop()).getAsString();
		// After the pop the top is the parent iterator, whose count advances by one; at the
		// document root stackSize is zero and there is no count to update.
		if(stackSize > 0)
			counts[stackSize - 1]++;
		return s;
	}

	@Override
	public boolean nextBoolean()
		throws IOException
	{
		expect(JsonToken.BOOLEAN);
		boolean flag = ((JsonPrimitive)pop()).getAsBoolean();
		if(stackSize > 0)
			counts[stackSize - 1]++;
		return flag;
	}

	@Override
	public void nextNull() throws IOException
	{
		expect(JsonToken.NULL);
		pop();
		if(stackSize > 0)
			counts[stackSize - 1]++;
	}

	@Override
	public double nextDouble()
		throws IOException
	{
		JsonToken jsontoken = peek();
		if(jsontoken != JsonToken.NUMBER && jsontoken != JsonToken.STRING)
		{
			StringBuilder builder = new StringBuilder();
			short s = (short)(ShiftSeed.get() ^ 0x10cf);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while(cursor.hasMore())
			{
				int ch = cursor.next();
				CharTable table = CharTable.forChar(ch);
				codes[i] = table.charOf(table.codeOf(ch) - (s + i));
				i++;
			}
			StringBuilder builder1 = builder.append(new String(codes, 0, i)).append(JsonToken.NUMBER);
			short s1 = (short)(OffsetSeed.get() ^ 0xfffff8c3);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int i1 = 0;
			while(cursor1.hasMore())
			{
				int ch = cursor1.next();
				CharTable table = CharTable.forChar(ch);
				codes1[i1] = table.charOf(s1 + s1 + s1 + i1 + table.codeOf(ch));
				i1++;
			}
			throw new IllegalStateException(builder1.append(new String(codes1, 0, i1)).append(jsontoken).append(errorLocation()).toString());
		}
		// The value is read without popping, so if it is rejected below, the stack still holds it
		// and the reader stays on the same token.
		double d = ((JsonPrimitive)peekValue()).getAsDouble();
		// Only a non-lenient reader rejects NaN and infinities; for example, a primitive holding
		// Double.NaN throws NumberFormatException here but is returned when lenient.
		if(!isLenient() && (Double.isNaN(d) || Double.isInfinite(d)))
			throw new NumberFormatException(ShortCipher.decode("", (short)(MaskSeed.get() ^ 0xffffafda)) + d);
		pop();
		if(stackSize > 0)
			counts[stackSize - 1]++;
		return d;
	}

	@Override
	public long nextLong()
		throws IOException
	{
		JsonToken jsontoken = peek();
		if(jsontoken != JsonToken.NUMBER && jsontoken != JsonToken.STRING)
		{
			StringBuilder builder = new StringBuilder();
			short s = (short)(StepSeed.get() ^ 0x13e2);
			int[] codes = new int["".length()];
			CharCursor cursor = new CharCursor("");
			int i = 0;
			while(cursor.hasMore())
			{
				int ch = cursor.next();
				CharTable table = CharTable.forChar(ch);
				int code = table.codeOf(ch);
				short[] keys = KeyTable.VALUES;
				codes[i] = table.charOf((keys[i % keys.length] ^ s + s + i) + code);
				i++;
			}
			StringBuilder builder1 = builder.append(new String(codes, 0, i)).append(JsonToken.NUMBER);
			short s1 = (short)(BiasSeed.get() ^ 0xffffc989);
			short s2 = (short)(BiasSeed.get() ^ 0xffffa966);
			int[] codes1 = new int["".length()];
			CharCursor cursor1 = new CharCursor("");
			int i1 = 0;
			while(cursor1.hasMore())
			{
				int ch = cursor1.next();
				CharTable table = CharTable.forChar(ch);
				codes1[i1] = table.charOf(table.codeOf(ch) - (i1 * s2 ^ s1));
				i1++;
			}
			throw new IllegalStateException(builder1.append(new String(codes1, 0, i1)).append(jsontoken).append(errorLocation()).toString());
		}
		// getAsLong runs before pop, so a value that cannot be converted throws and stays on the
		// stack; STRING tokens are allowed, leaving the conversion to JsonPrimitive.
		long l = ((JsonPrimitive)peekValue()).getAsLong();
		pop();
		if(stackSize > 0)
			counts[stackSize - 1]++;
		return l;
	}

	@Override
	public int nextInt() throws IOException
	{
		JsonToken jsontoken = peek();
		if(jsontoken != JsonToken.NUMBER && jsontoken != JsonToken.STRING)
			throw new IllegalStateException(StringCipher.decodePair("", (short)(OffsetSeed.get() ^ 0xffff9e30), (short)(OffsetSeed.get() ^ 0xfffff728))
				+ JsonToken.NUMBER
				+ DualCipher.decode("", (short)(OffsetSeed.get() ^ 0xffff9488), (short)(OffsetSeed.get() ^ 0xffff9283)) + jsontoken
				+ errorLocation());
		// Same read-then-pop order as nextLong, so a failed conversion leaves the value in place.
		int i = ((JsonPrimitive)peekValue()).getAsInt();
		pop();
		if(stackSize > 0)
			counts[stackSize - 1]++;
		return i;
	}

	@Override
	public void close() throws IOException
	{
		// The stack is replaced by the sentinel alone, so any later peek, and every read that goes
		// through it, throws IllegalStateException; names and counts keep their old arrays.
		stack = (new Object[] {
			sentinel
		});
		stackSize = 1;
	}

	@Override
	public void skipValue() throws IOException
	{
		JsonToken jsontoken = peek();
		short s = (short)(BiasSeed.get() ^ 0xffffc1df);
		short s1 = (short)(BiasSeed.get() ^ 0xffffec47);
		int[] codes = new int["".length()];
		CharCursor cursor = new CharCursor("");
		int i = 0;
		while(cursor.hasMore())
		{
			int ch = cursor.next();
			CharTable table = CharTable.forChar(ch);
			codes[i] = table.charOf(s + i + table.codeOf(ch) - s1);
			i++;
		}
		// This placeholder is recorded in place of the name of whatever is skipped.
		String placeholder = new String(codes, 0, i);
		if(jsontoken == JsonToken.NAME)
		{
			// Skipping at NAME consumes only the name and pushes its value; the placeholder
			// overwrites the stored name at the iterator slot, which is now one below the top.
			nextName();
			names[stackSize - 2] = placeholder;
		}
		else
		{
			// Otherwise a single pop removes the top value; if it is an unopened container, the
			// whole subtree goes with it, since the tree is already in memory.
			pop();
			if(stackSize > 0)
				names[stackSize - 1] = placeholder;
		}
		if(stackSize > 0)
			counts[stackSize - 1]++;
	}

	@Override
	public String toString()
	{
		return TreeJsonReader.class.getSimpleName();
	}

	private void push(Object obj)
	{
		// The three parallel arrays grow together to twice the size, so each index still refers to
		// the same stack slot in all of them.
		if(stackSize == stack.length)
		{
			int i = stackSize * 2;
			stack = Arrays.copyOf(stack, i);
			counts = Arrays.copyOf(counts, i);
			names = Arrays.copyOf(names, i);
		}
		stack[stackSize++] = obj;
	}

	@Override
	public String getPath()
	{
		StringBuilder stringbuilder = new StringBuilder();
		stringbuilder.append('$');
		// Only containers followed by their iterator add a segment: arrays add the bracketed
		// count, and objects add a dot and the stored name, omitting the name when it is null. For
		// example, a stack of ValueMap, Iterator, NodeList2, Iterator, value with names[1] = a and
		// counts[3] = 2 yields $.a[2].
		for(int i = 0; i < stackSize; i++)
			if(stack[i] instanceof NodeList2)
			{
				i++;
				if(stack[i] instanceof Iterator)
				{
					stringbuilder.append('[');
					stringbuilder.append(counts[i]);
					stringbuilder.append(']');
				}
			} else
			if(stack[i] instanceof ValueMap)
			{
				i++;
				if(stack[i] instanceof Iterator)
				{
					stringbuilder.append('.');
					if(names[i] != null)
						stringbuilder.append(names[i]);
				}
			}

		return stringbuilder.toString();
	}

	private String errorLocation()
	{
		// Prefix text built at run time, followed by the current path, for appending to error
		// messages.
		return StringCipher.decode("", (short)(StepSeed.get() ^ 0x75e1)) + getPath();
	}

	/**
	 * Holds nodes, iterators and pending values; stackSize is the number of slots in use.
	 */
	public Object stack[];
	public int stackSize;
	public String names[];
	public int counts[];
}
