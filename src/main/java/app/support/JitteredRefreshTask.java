package app.support;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicLong;

public class JitteredRefreshTask extends TimerTask {

	public static boolean stopped = false;
	public static final Random random = new Random();
	public static int runCount = 0;
	public static int intervalSeconds;
	public static int initialDelay;
	public static AtomicLong lastRunMillis = new AtomicLong(0);
	
	@Override
	public void run() {
		if(!stopped) {
			int thisRunCount = runCount;
			random.nextInt(0x64dde834 ^ 0x1e1b3f72 ^ 0x7ac6d722);
      
			TimerTask nextTask = new JitteredRefreshTask();
			if(intervalSeconds > 0) {
				// Reschedule after the interval scaled by a random factor
				float scale = (80 + random.nextInt(0x5a489171 ^ 0x5A489159)) / Float.intBitsToFloat(RandomSource2.nextInt() ^ 0xeabfd6d4);
				new Timer().schedule(nextTask, (long)(intervalSeconds * 1000 * scale));
			} 
      
			JitteredRefreshTask.lastRunMillis.set(System.currentTimeMillis());
		}
	}
}
