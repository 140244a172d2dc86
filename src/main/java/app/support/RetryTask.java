/*
 * Runs validateMode for the application with the stored mode, and if that throws UnknownError it
 * calls applyLock with the same mode instead; any other throwable escapes run.
 */
package app.support;

public class RetryTask implements Runnable {

	public final EhsApplication ehsApplication;
	public final boolean mode;
	
	public RetryTask(EhsApplication ehsApplication, boolean mode) {
		this.ehsApplication = ehsApplication;
		this.mode = mode;
	}

	@Override
	public void run() {
		try {
			EhsApplication.validateMode(ehsApplication, mode);
		} catch (UnknownError e) {
			EhsApplication.applyLock(ehsApplication, mode);
		}
	}

}
