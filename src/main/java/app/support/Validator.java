package app.support;

/**
 * Item validator.
 * 
 * @param <T> item type this validator works with.
 */
public abstract class Validator<T extends Item> {

	/**
	 * Checks the given item.
	 * @param item item to check.
	 * @return {@code true}, if the item is accepted.
	 */
	public abstract boolean accepts(T item);
}
