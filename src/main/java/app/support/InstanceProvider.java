/*
 * Supplies a new instance of rawType on each getValue call through the shared
 * InstanceCreatorFactory creator. Any exception is wrapped in a RuntimeException that includes
 * genericType in its message and keeps the original as its cause.
 */
package app.support;

import java.lang.reflect.Type;

public class InstanceProvider implements ValueSupplier {
    public final InstanceCreatorFactory constructorProvider;
    public final Class rawType;
    public final Type genericType;
    public InstanceProvider(ObjectConstructorRegistry registry, Class rawType, Type genericType) {
        this.rawType = rawType;
        this.genericType = genericType;
        this.constructorProvider = InstanceCreatorFactory.getInstanceCreator();
    }

    @Override
    public Object getValue() {
        try {
            // Only rawType is used to create the instance; genericType appears only in the error
            // message.
            return this.constructorProvider.createInstance(this.rawType);
        }
        catch(Exception e) {
            throw new RuntimeException(StringDecoder.decodeOffset("", (short)(RandomSource.nextSeed() ^ 0x53d0), (short)(RandomSource.nextSeed() ^ 0x54f8)) + this.genericType + ReflectionHelper.decodeStringB("", (short)(SeededRandom.nextInt() ^ 0xFFFFD77E)), e);
        }
    }
}
