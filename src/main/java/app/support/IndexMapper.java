package app.support;

public final class IndexMapper extends CharacterHandler {
    public static final int MIN_INDEX = 1;
    public static final int RANGE = 127;
    public static final int SIZE = 128;
    
    @Override
    public int mapIn(final int id) {
    	final int offsetIndex = id % 127;
    	return 1 + (offsetIndex + 127) % 127;
    }
    
    @Override
    public int mapOut(final int id) {
    	return id - 1;
    }
    
    @Override
    public boolean accepts(final int id) {
    	return id >= 1 && id < 127 + 1;
    }
    
    @Override
    public int getKind() {
    	return 0x58e7633 ^ KeyProviderA.nextInt() ^ 0x3bb66468;
    }
}
