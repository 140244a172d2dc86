package app.support;

import android.util.Log;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

public class StartupMonitorTask implements Runnable {
    public final HomeScreenActivity activity;

    public StartupMonitorTask(HomeScreenActivity homeScreenActivity) {
        this.activity = homeScreenActivity;
    }

    @Override
    public void run() {
        // Each log text below is rebuilt from its encoded code points.
        short r0 = (short) (ConstKeyV.getKey() ^ 0xffff8650);
        int[] iArr = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int m = reader.next();
            CharCodec codec = CharCodec.of(m);
            iArr[i] = codec.encode(codec.decode(m) - (r0 + r0 + r0 + i));
            i++;
        }
        String prefix = new String(iArr, 0, i);
        String tag = HomeScreenActivity.getLogTag(this.activity);
        short r1 = (short) (MaskSource.get() ^ 0xffffbc03);
        int[] iArr2 = new int["".length()];
        CodePointReader reader2 = new CodePointReader("");
        int i2 = 0;
        while (reader2.hasNext()) {
            int m = reader2.next();
            CharCodec codec = CharCodec.of(m);
            iArr2[i2] = codec.encode(codec.decode(m) - (r1 + i2));
            i2++;
        }
        Log.d(tag, new String(iArr2, 0, i2));
        this.activity.loadConfigInit();
        if (this.activity.bootCompleted && !EhsApplication.startupDone) {
            Log.d(HomeScreenActivity.getLogTag(this.activity),
                    TextDecoder.decode("", (short) (SeedSource.get() ^ 0x2540)));
            HomeScreenActivity.handleStartup(this.activity);
        }
        while (!HomeScreenActivity.EHS_END) {
            try {
                if (EhsApplication.active2 && HomeScreenActivity.isMonitoring(this.activity)) {
                    HomeScreenActivity.setLocked(true);
                    Log.d(HomeScreenActivity.getLogTag(this.activity),
                            AppHelper.decodeStringWithKey("", (short) (ConstKeyV.getKey() ^ 0xffffcd60)));
                    if (this.activity.statusMonitor.state.alertActive) {
                        HomeScreenActivity.setAlertHandled(this.activity, true);
                        String alertTag = HomeScreenActivity.getLogTag(this.activity);
                        StringBuilder builder = new StringBuilder();
                        String label = StringCodec.decodeWithPair("",
                                (short) (ConstKeyV.getKey() ^ 0xfffffcd8), (short) (ConstKeyV.getKey() ^ 0xffff8d2c));
                        Log.d(alertTag, builder.append(label).append(this.activity.statusMonitor.state.alertActive).toString());
                    }
                    if (this.activity.statusMonitor.state.warningActive) {
                        HomeScreenActivity.setWarningHandled(this.activity, true);
                        String warningTag = HomeScreenActivity.getLogTag(this.activity);
                        StringBuilder builder = new StringBuilder();
                        short r2 = (short) (SaltSource.get() ^ 0x487a);
                        short r3 = (short) (SaltSource.get() ^ 0x3861);
                        int[] iArr3 = new int["".length()];
                        CodePointReader reader3 = new CodePointReader("");
                        int i3 = 0;
                        while (reader3.hasNext()) {
                            int m = reader3.next();
                            CharCodec codec = CharCodec.of(m);
                            iArr3[i3] = codec.encode(r2 + i3 + codec.decode(m) + r3);
                            i3++;
                        }
                        StringBuilder builder2 = builder.append(new String(iArr3, 0, i3))
                                .append(this.activity.statusMonitor.state.warningActive);
                        short r4 = (short) (SaltSource.get() ^ 0x218a);
                        int[] iArr4 = new int["".length()];
                        CodePointReader reader4 = new CodePointReader("");
                        int i4 = 0;
                        while (reader4.hasNext()) {
                            int m = reader4.next();
                            CharCodec codec = CharCodec.of(m);
                            int value = codec.decode(m);
                            short[] table = XorTable.values;
                            iArr4[i4] = codec.encode((table[i4 % table.length] ^ (r4 + r4 + i4)) + value);
                            i4++;
                        }
                        Log.d(warningTag, builder2.append(new String(iArr4, 0, i4)).toString());
                    }
                }
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                Log.e(HomeScreenActivity.getLogTag(this.activity), prefix + e.getMessage());
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                Log.e(HomeScreenActivity.getLogTag(this.activity), prefix + e.getMessage());
            }
        }
    }
}
