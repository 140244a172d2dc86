/*
 * Unchecked exception type with no added fields or constructors.
 */
package app.support;

public class ProcessingException extends RuntimeException {
}
