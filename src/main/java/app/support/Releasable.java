package app.support;

public interface Releasable {
	
    void release();
    
}
