/*
 * Reports a value to the visitor as its hashCode in HEX format with this option's settings; the
 * captured FormatSpec is ignored.
 */
package app.support;

public class IndexedValueField extends IndexedOption {
    public IndexedValueField(FormatSpec options, int index, final FormatSpec captured) {
        super(options,index);
    }

    @Override
    public void visitValue(Listener visitor, Object value) {
        // A null value throws NullPointerException here.
        visitor.visit(value.hashCode(), FormatKind.HEX, getOptions());
    }
}
