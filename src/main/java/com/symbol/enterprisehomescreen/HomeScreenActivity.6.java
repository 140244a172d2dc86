package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.util.Log;
import java.util.Observer;
import app.support.AppLister;
import app.support.CharacterHandler;
import app.support.ConnectTask;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.EhsApplication;
import app.support.IntegrityChecker;
import app.support.KeySource;
import app.support.MersenneTwister;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.StringCursor;
import app.support.StringDecoder;
import app.support.ZdmClient;
import app.support.ZipCrcChecker;

public class HomeScreenActivity extends Activity implements Observer {

    public EhsApplication appManager;
    public ConnectTask dataStore;
    public AppLister config;
    public String logTag = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt() ^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));

    private void checkInstallState() {

        config = new AppLister(this);

        try {
            String ehsVersionName = String
                    .valueOf(appManager.getLastUpdateTime());

            Log.d(logTag,
                    IntegrityChecker.decodeTextTable("", (short) (RandomSource.nextSeed() ^ 0xdc2))
                            + ehsVersionName);

            boolean rebootOnInstall = config.settings.isRebootOnInstallEnabled();

            // Key of the setting that holds the last installed version
            short keyXor = (short) (RandomSource2.nextInt() ^ 0xffffe841);
            short keyStep = (short) (RandomSource2.nextInt() ^ 0xffffd250);
            int[] keyCodes = new int["".length()];
            StringCursor keyCursor = new StringCursor("");
            int keyLength = 0;
            while (keyCursor.hasNext()) {
                int c = keyCursor.next();
                CharacterHandler handler = CharacterHandler.of(c);
                keyCodes[keyLength] = handler.fromCode(handler.toCode(c) - (keyLength * keyStep ^ keyXor));
                keyLength++;
            }
            String settingKey = new String(keyCodes, 0, keyLength);

            boolean doReboot = false;
            if (rebootOnInstall) {
                appManager.logMessage(getString(R.string.reboot_on_install_is_enabled));
                // If reboot on install is enabled, check Settings to see what version was last
                // logged as installed. If the current version is not showing as last installed
                // then reboot.
                if (appManager.isStoreReady()) {
                    short readyShift = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffefba);
                    int[] readyCodes = new int["".length()];
                    StringCursor readyCursor = new StringCursor("");
                    int readyLength = 0;
                    while (readyCursor.hasNext()) {
                        int c = readyCursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        readyCodes[readyLength] = handler.fromCode(handler.toCode(c) - (readyShift + readyShift + readyLength));
                        readyLength++;
                    }
                    Log.d(logTag, new String(readyCodes, 0, readyLength));

                    short defaultXor = (short) (RandomSource2.nextInt() ^ 0xffffbdd8);
                    short defaultStep = (short) (RandomSource2.nextInt() ^ 0xffff98a0);
                    int[] defaultCodes = new int["".length()];
                    StringCursor defaultCursor = new StringCursor("");
                    int defaultLength = 0;
                    while (defaultCursor.hasNext()) {
                        int c = defaultCursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        int code = handler.toCode(c);
                        short[] table = ConstantTable.KEYS;
                        defaultCodes[defaultLength] = handler.fromCode((table[defaultLength % table.length] ^ defaultXor + defaultXor + defaultLength * defaultStep) + code);
                        defaultLength++;
                    }
                    String defaultValue = new String(defaultCodes, 0, defaultLength);

                    String lastInstalledTimeSetting = appManager
                            .getSettingString(settingKey, defaultValue);

                    short lastXor = (short) (RandomSource.nextSeed() ^ 0x4a67);
                    short lastStep = (short) (RandomSource.nextSeed() ^ 0x21fd);
                    int[] lastCodes = new int["".length()];
                    StringCursor lastCursor = new StringCursor("");
                    int lastLength = 0;
                    while (lastCursor.hasNext()) {
                        int c = lastCursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        int code = handler.toCode(c);
                        short[] table = ConstantTable.KEYS;
                        lastCodes[lastLength] = handler.fromCode(code - (table[lastLength % table.length] ^ lastLength * lastStep + lastXor));
                        lastLength++;
                    }
                    Log.d(logTag, new String(lastCodes, 0, lastLength) + lastInstalledTimeSetting);
                    if (ehsVersionName.equalsIgnoreCase(lastInstalledTimeSetting)) {
                        Log.d(logTag, StringDecoder.decodeOffset("", (short) (RandomSource.nextSeed() ^ 0x341c), (short) (RandomSource.nextSeed() ^ 0x2f39)));
                    } else {
                        short mismatchShift = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffcd8c);
                        int[] mismatchCodes = new int["".length()];
                        StringCursor mismatchCursor = new StringCursor("");
                        int mismatchLength = 0;
                        while (mismatchCursor.hasNext()) {
                            int c = mismatchCursor.next();
                            CharacterHandler handler = CharacterHandler.of(c);
                            mismatchCodes[mismatchLength] = handler.fromCode((mismatchShift ^ mismatchLength) + handler.toCode(c));
                            mismatchLength++;
                        }
                        Log.d(logTag, new String(mismatchCodes, 0, mismatchLength));
                        doReboot = true;
                    }
                } else {
                    short shift = (short) (KeySource.nextInt() ^ 0xffffe10a);
                    int[] codes = new int["".length()];
                    StringCursor cursor = new StringCursor("");
                    int length = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharacterHandler handler = CharacterHandler.of(c);
                        codes[length] = handler.fromCode(shift + shift + length + handler.toCode(c));
                        length++;
                    }
                    Log.d(logTag, new String(codes, 0, length));
                    doReboot = true;
                }
            }

            // Save running version in EHS Settings
            ehsVersionName = ZipCrcChecker.decodeSubShift("", (short) (RandomSource.nextSeed() ^ 0x1bfa), (short) (RandomSource.nextSeed() ^ 0x4765)) + ehsVersionName + ZipCrcChecker.decodeSubSpaceXor4("", (short) (SeedGenerator.getSeedInt() ^ 0xffffabfa), (short) (SeedGenerator.getSeedInt() ^ 0xffffce57));
            appManager.putSetting(settingKey, ehsVersionName);

            Log.d(logTag, IntegrityChecker.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8ed4)) + ehsVersionName);
            appManager.logMessage(getString(R.string.written_EHS_last_installed_time_in_internal_data_file) + ehsVersionName);

            if ( doReboot ) {
                if ( !appManager.isStoreReady() ) {
                    return ;
                }
                ZdmClient.getInstance();
                if ( ZdmClient.getInstance().isServiceAvailable(getApplicationContext())) {
                    appManager.rebootDevice();
                } else {
                    Log.d(logTag, IntegrityChecker.decodeTextShifted("", (short) (SeededRandom.nextInt() ^ 0xffffa4f5)));
                    if (EhsApplication.adminActive)
                        appManager.rebootDevice();
                    else {
                        // No reboot here; only the in-app log gets enabled.
                        short shift = (short) (RandomSource2.nextInt() ^ 0xffffdba1);
                        int[] codes = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharacterHandler handler = CharacterHandler.of(c);
                            codes[length] = handler.fromCode(handler.toCode(c) - (shift + shift + shift + length));
                            length++;
                        }
                        Log.d(logTag, new String(codes, 0, length));
                        EhsApplication.logEnabled = true;
                    }
                }
            } else {
                short shift = (short) (ShiftRegisterRandom.nextInt() ^ 0xffffde5a);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharacterHandler handler = CharacterHandler.of(c);
                    codes[length] = handler.fromCode(handler.toCode(c) - (shift + length));
                    length++;
                }
                String errorTag = new String(codes, 0, length);
                Log.e(errorTag, CryptoUtil.decodeString("", (short) (ShiftRegisterRandom.nextInt() ^ 0xffffac0b)));
            }


        } catch (Exception e) {
            short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffffae63);
            int[] codes = new int["".length()];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharacterHandler handler = CharacterHandler.of(c);
                int code = handler.toCode(c);
                short[] table = ConstantTable.KEYS;
                codes[length] = handler.fromCode(code - (table[length % table.length] ^ shift + length));
                length++;
            }
            Log.d(logTag, new String(codes, 0, length) + e.getMessage());
        }

    }


}
