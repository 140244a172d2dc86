/*
 * A logger whose atLevel returns the shared no-op entry when neither its own level check nor the
 * platform hook accepts the level, and otherwise returns a new LogHandler for that level.
 */
package app.support;

import com.google.errorprone.annotations.CheckReturnValue;

import java.util.logging.Level;

@CheckReturnValue
public final class LoggerFactory extends AbstractLogger2<SelfBound> {
	public static final DefaultEntry noOpLogger = new DefaultEntry(null);
	   public static LoggerFactory create() {
		    // The backend is looked up under the name that the platform hook gives to this class.
		    String en=PlatformHook.getLogger().getNameOf(LoggerFactory.class);
	       return new LoggerFactory(PlatformHook.getLogger(en));
	  }
	public LoggerFactory(LogBackend backend) {
	    super(backend);

	  }

	  @Override
	  public SelfBound atLevel(Level level) {

	    boolean log = isLoggable(level);
	    boolean platformLog = PlatformHook.isLoggable(getBackendName(), level, log);

	    // A disabled level costs no allocation, because the same no-op entry is reused.
	    if (!log && !platformLog){

	    	return noOpLogger;
	    }

	    return new LogHandler(this, level, platformLog, null);
	  }

	}
