/*
 * Empty subclass of ShadowCardView that adds no fields or behavior.
 */
package app.support;

public class EhsBase extends ShadowCardView {}
