package app.support;

import java.util.List;

public interface EventListener {

	public void onCommand(String cmd);
	public void onCommandWithArgs(String cmd , List<?> args);
	
}
