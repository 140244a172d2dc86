/*
 * Something that writes its text into a StringBuilder the caller supplies.
 */
package app.support;

public interface TextAppendable {

    public void appendTo(StringBuilder builder);
}
