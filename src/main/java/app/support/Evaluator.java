package app.support;

/**
 * A functional for evaluation of value.
 */
public interface Evaluator<T> {
  /**
   * Evaluates the resulting value.
   */
  T evaluate();
}
