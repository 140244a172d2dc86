/*
 * Option node that pairs a FormatSpec and index with a FormatPart. Visiting a value hands that
 * value, the stored part and the inherited options to the listener.
 */
package app.support;

public final class FormatNode extends IndexedOption
{
    public final FormatPart format;

    public static IndexedOption create(FormatPart formatpart, FormatSpec formatspec, int i)
    {
        return new FormatNode(formatspec, i, formatpart);
    }

    public FormatNode(FormatSpec formatspec, int i, FormatPart formatpart)
    {
        super(formatspec, i);
        format = formatpart;
        StringBuilder stringbuilder = new StringBuilder(AppHelper.decodeString("4", (short) (SeededRandom.nextInt() ^ 0xffff9204)));
        formatspec.appendTo(stringbuilder);
        char c;
        // Upper-case specs use 'T' and others use 't', placed ahead of the part's conversion
        // character.
        if(formatspec.isUpperCase())
            c = 'T';
        else
            c = 't';
        stringbuilder.append(c).append(format.getConversion()).toString();
    }

    @Override
    public void visitValue(Listener listener, Object obj)
    {
        // getOptions comes from IndexedOption, so the listener gets the options set up by the
        // super constructor.
        listener.visit(obj, format, getOptions());
    }
}
