/*
 * Declares an empty class with no members.
 */
package app.support;

public class UnusedSlot {}
