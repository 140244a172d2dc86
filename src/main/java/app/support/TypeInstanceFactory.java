package app.support;

import java.lang.reflect.Type;

/**
 * Creates instances of a given type.
 */
public interface TypeInstanceFactory<T> 
{
	T createInstance(Type type);
}
