/*
 * Runs as a foreground service that watches the device's speed from fused location fixes and
 * covers the screen with a full-screen window overlay once the averaged speed reaches a configured
 * maximum. onCreate builds the location client and the window layout parameters. onStartCommand
 * reads the blanking type and maximum speed from the start intent and posts the ongoing
 * notification. onConnected requests location updates, and each fix in onLocationChanged becomes a
 * miles-per-hour value pushed into a three-entry window that updateOverlay averages. updateOverlay
 * then calls updateHighSpeed, which adds the overlay, or updateLowSpeed, which starts a countdown
 * to remove it. The overlayVisible flag, overlayTypeLast, speedQueue and the two timers are shared
 * by these paths, and removeOverlay resets the flag and the speed window.
 */
package com.symbol.enterprisehomescreen;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import com.google.android.gms.common.api.GoogleApiClient;
import shared.BiasSource;
import app.support.OverlayRemovalTask;
import app.support.CharCodec;
import com.google.android.gms.common.api.Api;
import app.support.CodePointReader;
import com.google.android.gms.common.ConnectionResult;
import app.support.KeyTable;
import app.support.LabelDecoder;
import app.support.LiteralDecoder;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationListener;
import app.support.MaskSource;
import app.support.MessageDecoder;
import internal.NonceSource;
import app.support.OffsetSource;
import internal.OverlayType;
import support.PadSource;
import app.support.SaltSource;
import internal.ScreenBlankingBinder;
import app.support.ShiftSource;
import app.support.StringDecoder;
import app.support.TextDecoder;
import app.support.TweakSource;

public class ScreenBlankingService extends Service implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener{
    /**
     * Log tag passed as the first argument to every Log call in this class.
     */
    public static String TAG = TextDecoder.decode("",(short)(NonceSource.get()^0x7cbc));

    /**
     * Static handle to the running service, set only at the end of onStartCommand; it is null
     * until a start command has completed.
     */
    public static ScreenBlankingService instance=null;

    /**
     * Countdown started by updateLowSpeed while an overlay is showing; it runs OverlayRemovalTask
     * once after timeout ms. updateHighSpeed and onDestroy cancel it and set it to null, so null
     * means no countdown is pending.
     */
    public Timer blockUserTimer;
    /**
     * Set by the first fix seen and by each fix that reports a speed; in onLocationChanged, a
     * non-null value marks that a first fix has already arrived.
     */
    public Location mLastLocation;

    /**
     * Latest speed in miles per hour; -1.0 marks the first fix that had no speed of its own.
     */
    public double mSpeed;

    /**
     * Previous speedless fix, used with the current one to derive speed from distance over elapsed
     * time.
     */
    public Location lastLocation = null;
    /**
     * Meters per second from the last two speedless fixes; it keeps its old value (0 at first)
     * until two such fixes exist.
     */
    public double calculatedSpeed = 0;
    /**
     * 1 selects BLOCK_ALL with overlay_layout, 2 selects BLOCK_TOUCH with the transparent layout,
     * and any other value is treated like 1 in both updateOverlay and addOverlay.
     */
    public int mScreenBlankingType;

    public GoogleApiClient mGoogleApiClient;
    public LocationRequest mLocationRequest;

    /**
     * mph = m/s * 3600 / 1609.3; for example, 10 m/s gives 36000 / 1609.3 ≈ 22.37 mph.
     */
    public double metersPerMile = 1609.3,secondsPerHour = 3600.0;

    public float speedInMetersPerSecond = 0;

    /**
     * Sliding window of the latest speeds in mph, averaged by updateOverlay and emptied by
     * removeOverlay.
     */
    public List<Double> speedQueue = new ArrayList<>();
    /**
     * Window size; with 3, one fast reading among two slow ones is diluted before it is compared
     * with maxSpeed.
     */
    public int speedAverageQueueMaxSize = 3;
    /**
     * Threshold in mph; both onStartCommand and updateScreenBlankingAttribute replace a value
     * below 5 with 10.
     */
    public double maxSpeed;
    public OverlayType overlayType = OverlayType.BLOCK_ALL;
    /**
     * Type of the overlay currently attached. updateHighSpeed reads it only while overlayVisible
     * is true, and it is assigned before each addOverlay call, so it is set whenever it is read.
     */
    public OverlayType overlayTypeLast;

    public Context context;

    public WindowManager mWindowManager;
    /**
     * Full-screen parameters built once in onCreate and reused for every addView call.
     */
    public WindowManager.LayoutParams lp;
    public TextView textView;

    /**
     * True only after an addView call has returned without throwing; removeOverlay sets it back to
     * false on both its paths.
     */
    public boolean overlayVisible;
    /**
     * Watchdog for lost location. onConnected starts it and each fix restarts it, so
     * OverlayRemovalTask runs only when no fix arrives for gpsNotAvTimeLapse ms.
     */
    public Timer removeOverLayForGPSNonAvailability = null;

    /**
     * 5 * 60 * 1000 = 300000 ms, which is five minutes without a fix.
     */
    public long gpsNotAvTimeLapse = 5*60*1000;

    /**
     * Delay in ms that blockUserTimer waits after speed drops before running OverlayRemovalTask;
     * it is filled from timeoutTemp in onStartCommand.
     */
    public long timeout;

    /**
     * Text form of the timeout, converted with Long.parseLong at every start command.
     */
    public String timeoutTemp = StringDecoder.decode("",(short)(SaltSource.get()^0xffffc4c3),(short)(SaltSource.get()^0xffffd91a));
    public View overlayView;

    /**
     * Returns the handle published by onStartCommand, so callers get null before the first start.
     */
    public static ScreenBlankingService getInstance(){
        return(instance);
    }

    /**
     * Binder wrapping this service, handed to clients by onBind.
     */
    public IBinder mScreenBlankingBinder= new ScreenBlankingBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return mScreenBlankingBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After this the binder field is null, so a later onBind hands out null. Returning true
        // asks the system to call onRebind for later clients.
        Log.v(TAG, LiteralDecoder.decode("",(short)(OffsetSource.get()^0xffffcae3)));
        mScreenBlankingBinder = null;
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept so the settings-check callback can show a Toast with the service as its context.
        this.context = this;
        this.removeOverLayForGPSNonAvailability = null;
        Log.d(TAG, LiteralDecoder.unmask("",(short)(TweakSource.get()^0xffffc56c)));
        // The client registers this service for both connection callbacks; connect() is
        // asynchronous, and its result arrives later in onConnected or onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi((Api) LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        // Connect the client.
        mGoogleApiClient.connect();

        // The system service is looked up by name and cast to WindowManager; addOverlay's helpers
        // and removeOverlay attach and detach views through it.
        mWindowManager = (WindowManager) getSystemService(StringDecoder.unmask("",(short)(MaskSource.get()^0xffffb94d),(short)(MaskSource.get()^0xffffdf8c)));

        // A match-parent overlay window over other apps, also shown on the lock screen. Without
        // FLAG_NOT_TOUCHABLE or FLAG_NOT_FOCUSABLE the window receives the touches that land on
        // it, which is what lets even a see-through overlay block input.
        lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                PixelFormat.TRANSLUCENT);

        // Anchors the window at the top-left corner so the full-size view covers the screen from
        // the origin.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
    }

    @Override
    public void onDestroy() {
        // Teardown order matters. Location updates are removed while the client is still
        // connected, because stopLocationUpdates does nothing once it is disconnected. Both timers
        // are cancelled so no OverlayRemovalTask runs after the service is gone.
        Log.d(TAG, StringDecoder.reveal("",(short)(PadSource.get()^0x2e03)));

        stopLocationUpdates();
        if(blockUserTimer != null) {
            blockUserTimer.cancel();
        }
        blockUserTimer = null;

        removeOverlay();
        if(overlayVisible){
            overlayView = null;
        }
        if(removeOverLayForGPSNonAvailability != null) {
            this.removeOverLayForGPSNonAvailability.cancel();
        }
        this.removeOverLayForGPSNonAvailability = null;

        // The client is disconnected last, after removeLocationUpdates has used the connection.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

        super.onDestroy();
    }

    /**
     * Keeps at most speedAverageQueueMaxSize entries, oldest first. For example, [10, 20, 30] plus
     * 40 drops 10 and becomes [20, 30, 40].
     */
    private void updateSpeedQueue(double speed) {
        if (speedQueue.size() < speedAverageQueueMaxSize) {
            speedQueue.add(speed);
        } else {
            speedQueue.remove(0);
            speedQueue.add(speed);
        }
    }

    /**
     * Arithmetic mean of the window; a null or empty list gives 0. For example, [20, 30, 40] gives
     * 90 / 3 = 30.
     */
    private double calculateAverageSpeed(List<Double> speedQueue) {
        double average = 0;
        if (speedQueue != null && !speedQueue.isEmpty()) {
            for (Double speed : speedQueue) {
                average += speed;
            }
            average = average / speedQueue.size();
        }
        return average;
    }

    /**
     * Create a Notification Channel for API level >= 26
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is built one code point at a time through CharCodec before the
            // channel is created.
            short channelKey = (short)(BiasSource.get()^0xffff8c5f);
            short channelShift = (short)(BiasSource.get()^0xffffa06d);
            int[] channelCodes = new int["".length()];
            CodePointReader channelReader = new CodePointReader("");
            int channelLength = 0;
            while (channelReader.hasNext()) {
                int codePoint = channelReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                channelCodes[channelLength] = codec.encode(channelKey + channelLength + codec.decode(codePoint) - channelShift);
                channelLength++;
            }
            String NOTIFICATION_CHANNEL_ID = new String(channelCodes, 0, channelLength);
            String channelName = LiteralDecoder.decode("",(short)(BiasSource.get()^0xfffff657));

            // IMPORTANCE_LOW posts the notification without sound.
            NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    channelName, NotificationManager.IMPORTANCE_LOW);

            // getSystemService may return null here, so the channel is only registered when a
            // manager exists.
            NotificationManager manager = getSystemService(NotificationManager.class);
            if (manager != null) {
                manager.createNotificationChannel(chan);
            }
        }
    }

    /**
     * Asks for a fix every 2000 ms, accepts one every 1000 ms, and uses priority 100 (high
     * accuracy). It then starts an asynchronous settings check; onConnected requests updates
     * without waiting for that check's outcome.
     */
    public void createLocationRequest() {
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(1000);
        mLocationRequest.setPriority(100);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setNeedBle(false);
        // setAlwaysShow(true) marks location as required rather than optional in any settings
        // prompt.
        builder.setAlwaysShow(true);
        // Captured so the result callback can reach the stored context and the string resources.
        final ScreenBlankingService service = this;
        LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build())
                .setResultCallback(result -> {
                    // Status 0 means the settings are satisfied, 6 means a user-resolvable change
                    // is needed, and 8502 means the settings cannot be changed. The service shows
                    // no resolution dialog: case 6 shows a Toast asking the user to enable high
                    // accuracy, and every other case only logs.
                    final int status = result.getStatus().getStatusCode();
                    switch (status) {
                        case 0:
                            Log.d(TAG, StringDecoder.unmask("",(short)(TweakSource.get()^0xffffe1c2),(short)(TweakSource.get()^0xffffeb55)));
                            break;
                        case 6:
                            Toast.makeText(service.context, service.getString(R.string.ehs_screen_blanking_enable_high_accuracy), Toast.LENGTH_SHORT).show();
                            Log.d(TAG, LiteralDecoder.unmask("",(short)(NonceSource.get()^0x526b)));
                            break;
                        case 8502: {
                            short key = (short)(PadSource.get()^0x1742);
                            short shift = (short)(PadSource.get()^0xa7a);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                codes[length] = codec.encode(codec.decode(codePoint) - (key + length) + shift);
                                length++;
                            }
                            Log.d(TAG, new String(codes, 0, length));
                            break;
                        }
                        default: {
                            short key = (short)(ShiftSource.get()^0xffffca13);
                            int[] codes = new int["".length()];
                            CodePointReader reader = new CodePointReader("");
                            int length = 0;
                            while (reader.hasNext()) {
                                int codePoint = reader.next();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                int decoded = codec.decode(codePoint);
                                codes[length] = codec.encode((KeyTable.KEY[length % KeyTable.KEY.length] ^ key + key + length) + decoded);
                                length++;
                            }
                            Log.d(TAG, new String(codes, 0, length));
                        }
                    }
                });
    }

    /**
     * Builds the ongoing notification for startForeground; setOngoing keeps the user from swiping
     * it away while the service runs.
     */
    private Notification buildNotification(String title, String msg) {
        return new Notification.Builder(this, TextDecoder.decode("",(short)(OffsetSource.get()^0xffff9f85)))
                .setContentTitle(title)
                .setContentText(msg)
                .setSmallIcon(R.drawable.ic_drive_eta_black_24dp)
                .setOngoing(true)
                .build();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, MessageDecoder.decode("",(short)(ShiftSource.get()^0xffff9af5),(short)(ShiftSource.get()^0xffff9fcd)));
        if(this.timeoutTemp != null) {
            // The timeout is parsed again on every start command, before any fix can start the
            // countdown that uses it.
            this.timeout = Long.parseLong(timeoutTemp);
        }

        // The channel must exist before startForeground posts a notification on API 26 and later.
        createNotificationChannel();

        String val = "";
        // Any exception is caught here, so a null intent, missing extras or a missing key leaves
        // val at its initial value and the comparisons below still pick a type.
        try {
            Bundle b = intent.getExtras();
            short typeKey = (short)(BiasSource.get()^0xffffa2bb);
            int[] typeCodes = new int["".length()];
            CodePointReader typeReader = new CodePointReader("");
            int typeLength = 0;
            while (typeReader.hasNext()) {
                int codePoint = typeReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                typeCodes[typeLength] = codec.encode(typeKey + typeKey + typeLength + codec.decode(codePoint));
                typeLength++;
            }
            // The extra is read with Bundle.get and converted by toString, so it may have been
            // stored as any type.
            val = b.get(new String(typeCodes, 0, typeLength)).toString();
        } catch (Exception e) {
            Log.e(TAG, e.getLocalizedMessage());
        }
        // Only the two recognized values give types 1 and 2; anything else falls back to 1 and
        // logs an error.
        if (val.equals(TextDecoder.unmask("",(short)(NonceSource.get()^0x4939)))) {
            this.mScreenBlankingType = 1;
        } else if (val.equals(LabelDecoder.decode("",(short)(MaskSource.get()^0xffffc400),(short)(MaskSource.get()^0xffffe391)))) {
            this.mScreenBlankingType = 2;
        } else {
            this.mScreenBlankingType = 1;
            short key = (short)(NonceSource.get()^0x3880);
            short shift = (short)(NonceSource.get()^0x3f7f);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(codec.decode(codePoint) - (key + length) - shift);
                length++;
            }
            Log.e(TAG, new String(codes, 0, length));
        }

        Log.d(TAG, LiteralDecoder.reveal("",(short)(PadSource.get()^0x7d79),(short)(PadSource.get()^0x2e84)) + this.mScreenBlankingType);

        // Defaults to 10 mph. A parsed value below 5 is replaced by 10, and a missing or
        // non-integer extra throws before the assignment, so 10 stays. For example, "25" gives 25,
        // "3" gives 10 and "abc" gives 10.
        int tempMaxSpeed = 10;
        try {
            Bundle b = intent.getExtras();
            tempMaxSpeed = Integer.parseInt(b.get(StringDecoder.restore("",(short)(BiasSource.get()^0xffffb8ab))).toString());
            if (tempMaxSpeed < 5) {
                tempMaxSpeed = 10;
            }
        } catch (Exception e) {
            short key = (short)(ShiftSource.get()^0xffff845a);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(codec.decode(codePoint) - (KeyTable.KEY[length % KeyTable.KEY.length] ^ key + length));
                length++;
            }
            Log.e(TAG, new String(codes, 0, length) + e.getLocalizedMessage());
        }
        String temTextSpeed = null;
        try {
            temTextSpeed = Integer.toString(tempMaxSpeed);
        } catch (Exception e) {
            short key = (short)(NonceSource.get()^0x7712);
            short shift = (short)(NonceSource.get()^0x68f9);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(key + length + codec.decode(codePoint) - shift);
                length++;
            }
            Log.e(TAG, new String(codes, 0, length) + e.getLocalizedMessage());
        }
        //Get max parameter entry

        if (temTextSpeed != null) {
            // Copies the integer limit into maxSpeed as a double; for example, 25 becomes 25.0.
            this.maxSpeed = Double.parseDouble(temTextSpeed);
        }

        //Validation for parameter entry, if below 5 sets default value
        if (this.maxSpeed < 5) {
            maxSpeed = 10;
        }

        // Notification id 1 moves the service to the foreground. onLocationChanged reuses id 1,
        // which replaces this notification's text instead of adding a second one.
        startForeground(1, buildNotification(getString(R.string.ehs_screen_blanking_service_title),
                getString(R.string.ehs_screen_blanking_service_msg_started)));

        // The instance is published only after its type and limit are set; START_NOT_STICKY means
        // the system does not recreate the service after killing it unless a new start arrives.
        this.instance = this;
        return START_NOT_STICKY;
    }

    // Called when the location client connects
    @Override
    public void onConnected(Bundle connectionHint) {
        // The null check keeps reconnects after onConnectionSuspended from stacking a second
        // watchdog timer.
        Log.d(TAG, StringDecoder.restore("",(short)(MaskSource.get()^0xffff950a)));
        if(removeOverLayForGPSNonAvailability == null) {
            removeOverLayForGPSNonAvailability = new Timer();
            removeOverLayForGPSNonAvailability.schedule(new OverlayRemovalTask(this, this),gpsNotAvTimeLapse);
        }
        // Must run first, because requestLocationUpdates below reads the mLocationRequest it
        // creates.
        createLocationRequest();

        try {
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                Log.d(TAG, TextDecoder.decode("",(short)(NonceSource.get()^0x2e3f)));
                // Registers this service as the listener, so fixes arrive in onLocationChanged.
                // Without location permission this throws SecurityException, which is caught
                // below.
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this).setResultCallback(result -> {
                    if (!result.isSuccess()) {
                        Log.i(TAG, StringDecoder.reveal("",(short)(TweakSource.get()^0xffffd89e)));
                    } else {
                        Log.i(TAG, TextDecoder.reveal("",(short)(TweakSource.get()^0xffffa9c0),(short)(TweakSource.get()^0xffffdb7f)));
                    }
                });

                short key = (short)(SaltSource.get()^0xffffd174);
                short shift = (short)(SaltSource.get()^0xffffe146);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode(key + length + codec.decode(codePoint) - shift);
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length));

            }
        } catch (SecurityException e) {
            Log.e(TAG, LiteralDecoder.decode("",(short)(MaskSource.get()^0xffffc7ed)) + e.getMessage());
        }
    }

    /**
     * Removes this listener only while connected; on a disconnected client it does nothing.
     */
    public void stopLocationUpdates() {
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

        // Reconnecting leads to onConnected again, which creates a new location request and
        // requests updates again.
        Log.d(TAG, MessageDecoder.unmask("",(short)(MaskSource.get()^0xffffb6dd),(short)(MaskSource.get()^0xffffdf08)) + i);

        // Call connect() to attempt to re-establish the connection.
        mGoogleApiClient.connect();
    }


    @Override
    public void onLocationChanged(Location location) {
        Log.d(TAG, TextDecoder.reveal("",(short)(MaskSource.get()^0xffffb445),(short)(MaskSource.get()^0xffff9d6b)));
        // Each fix refreshes notification id 1 with the monitoring-speed text.
        startForeground(1, buildNotification(getString(R.string.ehs_screen_blanking_service_title),
                getString(R.string.ehs_screen_blanking_service_msg_monitorring_speed)));
        //if speed exists, use it directly
        if (location.hasSpeed()) {
            // getSpeed is in meters per second. For example, 13.4 m/s becomes 13.4 * 3600 / 1609.3
            // ≈ 29.98 mph.
            this.speedInMetersPerSecond = location.getSpeed();
            this.mSpeed = speedInMetersPerSecond * secondsPerHour / metersPerMile;
            Log.d(TAG, TextDecoder.restore("",(short)(ShiftSource.get()^0xffff9dd5)) + mSpeed);

            updateSpeedQueue(this.mSpeed);

            this.mLastLocation = location;
        }else{

            Log.d(TAG,LabelDecoder.reveal("",(short)(BiasSource.get()^0xffffa826)));

            // Without a reported speed, the first such fix only records mLastLocation. The second
            // stores lastLocation and reuses the old calculatedSpeed. From the third on, speed is
            // distance over time: 50 m over 5000 ms gives 10 m/s ≈ 22.37 mph.
            if(this.mLastLocation!=null) {
                if (lastLocation != null) {
                    final double timeSeconds = (location.getTime() - lastLocation.getTime()) / 1000.0;
                    calculatedSpeed = lastLocation.distanceTo(location) / timeSeconds;
                }
                lastLocation = location;

                this.mSpeed = calculatedSpeed* secondsPerHour / metersPerMile;

                updateSpeedQueue(this.mSpeed);
            }else {

                this.mLastLocation = location;

                //Assign an unrealistic speed to determine that gps is not available.
                mSpeed = -1.0;

                // The window receives 0 rather than the -1.0 marker, so a missing speed does not
                // pull the average below zero.
                updateSpeedQueue(0);
            }

        }

        // A cancelled java.util.Timer cannot schedule again, so the watchdog is replaced with a
        // new Timer and rescheduled for a full gpsNotAvTimeLapse. This happens only once
        // onConnected has created the first one.
        if(this.removeOverLayForGPSNonAvailability!=null){

            this.removeOverLayForGPSNonAvailability.cancel();
            this.removeOverLayForGPSNonAvailability = null;

            this.removeOverLayForGPSNonAvailability = new Timer();
            this.removeOverLayForGPSNonAvailability.schedule(new OverlayRemovalTask(this, this),gpsNotAvTimeLapse);
        }

        // Runs after the window holds this fix's speed, so the decision includes the newest
        // reading.
        updateOverlay();
    }

    /**
     * Maps mScreenBlankingType to an overlay type, averages the window, and compares the average
     * with maxSpeed. For example, [8, 12, 13] averages 11, and with a limit of 10 the high-speed
     * path runs.
     */
    private void updateOverlay(){

        short startKey = (short)(PadSource.get()^0x3257);
        short startShift = (short)(PadSource.get()^0xcbd);
        int[] startCodes = new int["".length()];
        CodePointReader startReader = new CodePointReader("");
        int startLength = 0;
        while (startReader.hasNext()) {
            int codePoint = startReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            startCodes[startLength] = codec.encode(codec.decode(codePoint) - (KeyTable.KEY[startLength % KeyTable.KEY.length] ^ startLength * startShift + startKey));
            startLength++;
        }
        Log.d(TAG, new String(startCodes, 0, startLength));
        switch (this.mScreenBlankingType) {

            case 1:
                overlayType = OverlayType.BLOCK_ALL;
                break;

            case 2:
                overlayType = OverlayType.BLOCK_TOUCH;
                break;

            default: {
                overlayType = OverlayType.BLOCK_ALL;
                short key = (short)(NonceSource.get()^0x7ace);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode(key + key + length + codec.decode(codePoint));
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length));
                break;
            }
        }


        // The average covers at most the last three readings since the last overlay removal,
        // because removeOverlay empties the window.
        double averageSpeed = calculateAverageSpeed(speedQueue);
        short speedKey = (short)(NonceSource.get()^0x18c6);
        short speedShift = (short)(NonceSource.get()^0x1acb);
        int[] speedCodes = new int["".length()];
        CodePointReader speedReader = new CodePointReader("");
        int speedLength = 0;
        while (speedReader.hasNext()) {
            int codePoint = speedReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            speedCodes[speedLength] = codec.encode(codec.decode(codePoint) - (speedLength * speedShift ^ speedKey));
            speedLength++;
        }
        String speedLabel = new String(speedCodes, 0, speedLength);
        String maxSpeedLabel = TextDecoder.unmask("",(short)(TweakSource.get()^0xffffeb3a));
        short typeKey = (short)(BiasSource.get()^0xffffbeb8);
        short typeShift = (short)(BiasSource.get()^0xffffcf4d);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeLength = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            typeCodes[typeLength] = codec.encode(codec.decode(codePoint) - (typeKey + typeLength) - typeShift);
            typeLength++;
        }
        Log.d(TAG, speedLabel + averageSpeed + maxSpeedLabel + maxSpeed + new String(typeCodes, 0, typeLength) + overlayType + LiteralDecoder.reveal("",(short)(BiasSource.get()^0xffff9020),(short)(BiasSource.get()^0xfffff925)) + overlayVisible);
        // The comparison is >=, so an average exactly equal to maxSpeed already counts as high
        // speed.
        if(averageSpeed>=maxSpeed){

            updateHighSpeed();

        }else{

            updateLowSpeed();

        }
    }

    /**
     * Speed is back at or above the limit, so any pending removal countdown is dropped, and the
     * overlay is shown if it is not already visible.
     */
    public void updateHighSpeed(){

        Log.d(TAG, LabelDecoder.unmask("",(short)(ShiftSource.get()^0xffff8022)));
        //Remove block user timer
        if (blockUserTimer != null) {
            Log.d(TAG, MessageDecoder.unmask("",(short)(PadSource.get()^0x577c),(short)(PadSource.get()^0x47eb)));
            blockUserTimer.cancel();
            blockUserTimer = null;
        }
        //If overlay doesn't correspond to current screen blanking status, get rid of it
        if (this.overlayVisible && !this.overlayTypeLast.equals(this.overlayType)) {
            removeOverlay();
            this.overlayVisible = false;
        }
        //Show the overlay for the current type
        if (!this.overlayVisible) {

            Log.d(TAG, LiteralDecoder.unmask("",(short)(NonceSource.get()^0x4d6a)) + this.overlayVisible);

            if (overlayType == OverlayType.BLOCK_TOUCH) {
                short key = (short)(PadSource.get()^0x43c2);
                short shift = (short)(PadSource.get()^0x7cad);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode((length * shift ^ key) + codec.decode(codePoint));
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length));
                // Recorded before adding, so the next call can detect a type change even if
                // addView then fails.
                this.overlayTypeLast = overlayType;
                addOverlay(overlayType);
            }

            if (overlayType == OverlayType.BLOCK_ALL) {
                Log.d(TAG, StringDecoder.reveal("",(short)(OffsetSource.get()^0xffff98b5)));
                this.overlayTypeLast = overlayType;
                addOverlay(overlayType);
            }
        }

    }

    /**
     * Below the limit, a visible overlay is not removed at once. Instead it stays until
     * blockUserTimer fires, and when nothing is showing this method only logs.
     */
    public void updateLowSpeed(){

        Log.d(TAG, TextDecoder.reveal("",(short)(NonceSource.get()^0x2120),(short)(NonceSource.get()^0x1cae)));


        //Maintain the last overlay state until the timer expires
        if (overlayVisible) {
            //If block user timer is not set,start countdown for low speed.
            if (blockUserTimer == null) {
                short key = (short)(SaltSource.get()^0xffffb97a);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode(codec.decode(codePoint) - (key + key + key + length));
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length));
                blockUserTimer = new Timer();
                // Schedules OverlayRemovalTask to run once after timeout ms on the timer's own
                // thread.
                blockUserTimer.schedule(new OverlayRemovalTask(this, this),this.timeout);
            } else {
                short key = (short)(PadSource.get()^0x48fb);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode(codec.decode(codePoint) - (key + key + length));
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length));
            }

        } else {
            Log.d(TAG, MessageDecoder.decode("",(short)(MaskSource.get()^0xffff87df),(short)(MaskSource.get()^0xffffa724)));
        }
    }

    /**
     * Sets a new type and limit, using the same rule that values below 5 become 10 (for example, 3
     * becomes 10). Neither takes effect until the next fix reaches updateOverlay, and the shown
     * overlay is not touched here.
     */
    public void updateScreenBlankingAttribute(int maxSpeedA,int type){
        mScreenBlankingType = type;
        if(maxSpeedA<5) {
            maxSpeedA = 10;
        }

        this.maxSpeed = maxSpeedA;
        short speedKey = (short)(OffsetSource.get()^0xffffb386);
        int[] speedCodes = new int["".length()];
        CodePointReader speedReader = new CodePointReader("");
        int speedLength = 0;
        while (speedReader.hasNext()) {
            int codePoint = speedReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            speedCodes[speedLength] = codec.encode(speedKey + speedKey + speedLength + codec.decode(codePoint));
            speedLength++;
        }
        String speedLabel = new String(speedCodes, 0, speedLength);
        short typeKey = (short)(PadSource.get()^0x269a);
        short typeShift = (short)(PadSource.get()^0x1dd8);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeLength = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            typeCodes[typeLength] = codec.encode(codec.decode(codePoint) - (typeLength * typeShift ^ typeKey));
            typeLength++;
        }
        Log.v(TAG, speedLabel+maxSpeedA+ new String(typeCodes, 0, typeLength)+mScreenBlankingType);
    }


    /**
     * Removes the overlay if is added to the window
     */
    public final void removeOverlay(){
        Log.d(TAG, TextDecoder.restore("",(short)(TweakSource.get()^0xffff982b)));
        try{
            // removeView is skipped when no view was ever inflated. A view that is not attached
            // makes removeView throw, which the catch handles.
            if(overlayView != null) {
                mWindowManager.removeView(overlayView);
            }
            overlayVisible = false;
            // Emptying the window makes the next decision rely only on readings taken after this
            // removal.
            this.speedQueue.clear();
        }catch(Exception e){
            short key = (short)(TweakSource.get()^0xffff9ca2);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(codec.decode(codePoint) - (key + key + length));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + e.getMessage());
            // Even when removal throws, the flag is cleared so the next fast reading tries to add
            // an overlay again; the speed window is not emptied on this path.
            overlayVisible = false;
        }

    }

    /**
     * Inflates the overlay layout for the current screen blanking type
     * and adds it to the window according to the given overlay type.
     * @param type Overlay type
     */
    private void addOverlay(OverlayType type){
        Log.d(TAG, LiteralDecoder.decode("",(short)(MaskSource.get()^0xffffc475)) + type);

        // A fresh view is inflated on every call, and textView is rebound to the new view's text
        // view, which addOverlayBlockAll reads.
        switch (this.mScreenBlankingType) {

            case 1:
                overlayView = LayoutInflater.from(this).inflate(R.layout.overlay_layout, null);
                textView = overlayView.findViewById(R.id.overlay_text_view);
                break;

            case 2:
                overlayView = LayoutInflater.from(this).inflate(R.layout.overlay_transparent_layout, null);
                textView = overlayView.findViewById(R.id.overlay_transparent_text_view);
                break;

            default:
                overlayView = LayoutInflater.from(this).inflate(R.layout.overlay_layout, null);
                textView = overlayView.findViewById(R.id.overlay_text_view);
                break;
        }


        // The type argument comes from the same mScreenBlankingType in updateOverlay, so type 2
        // pairs the transparent layout with BLOCK_TOUCH, and type 1 or any other value pairs
        // overlay_layout with BLOCK_ALL.
        if(type == OverlayType.BLOCK_TOUCH){
            //Call method for block touch screen.
            addOverlayBlockTouch();
        }

        if(type == OverlayType.BLOCK_ALL){
            //Call method for block all screen.
            addOverlayBlockAll();
        }
    }

    /**
     * Adds the overlay to the invisible window with transparent style,
     * blocking touch events to the ui
     */
    private void addOverlayBlockTouch(){
        Log.d(TAG, MessageDecoder.decode("",(short)(OffsetSource.get()^0xffffffa1),(short)(OffsetSource.get()^0xffffb287)));
        short typeKey = (short)(MaskSource.get()^0xffffdf64);
        int[] typeCodes = new int["".length()];
        CodePointReader typeReader = new CodePointReader("");
        int typeLength = 0;
        while (typeReader.hasNext()) {
            int codePoint = typeReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            typeCodes[typeLength] = codec.encode(typeKey + typeKey + typeLength + codec.decode(codePoint));
            typeLength++;
        }
        Log.d(TAG, new String(typeCodes, 0, typeLength) + overlayType);
        short colorKey = (short)(MaskSource.get()^0xffffd067);
        short colorShift = (short)(MaskSource.get()^0xffff91ac);
        int[] colorCodes = new int["".length()];
        CodePointReader colorReader = new CodePointReader("");
        int colorLength = 0;
        while (colorReader.hasNext()) {
            int codePoint = colorReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            colorCodes[colorLength] = codec.encode(codec.decode(codePoint) - (colorLength * colorShift ^ colorKey));
            colorLength++;
        }
        // A background color is set and then its alpha is set to 0, so the screen stays visible
        // while the attached window still takes the touches (see lp).
        overlayView.setBackgroundColor(Color.parseColor(new String(colorCodes, 0, colorLength)));
        //Makes the overlay background fully transparent
        overlayView.getBackground().setAlpha(0);

        try{
            // If addView throws, the fallback below detaches the view and adds it once more;
            // overlayVisible becomes true only when one of the two addView calls returns.
            mWindowManager.addView(overlayView, lp);
            short key = (short)(SaltSource.get()^0xffffe202);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(key + key + key + length + codec.decode(codePoint));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length));
            overlayVisible = true;
        } catch(Exception e){
            Log.d(TAG, e.getMessage());

            try {
                short removeKey = (short)(ShiftSource.get()^0xffffe920);
                short removeShift = (short)(ShiftSource.get()^0xffffca68);
                int[] removeCodes = new int["".length()];
                CodePointReader removeReader = new CodePointReader("");
                int removeLength = 0;
                while (removeReader.hasNext()) {
                    int codePoint = removeReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    removeCodes[removeLength] = codec.encode(codec.decode(codePoint) - (removeKey + removeLength) - removeShift);
                    removeLength++;
                }
                Log.d(TAG, new String(removeCodes, 0, removeLength));
                // If this removeView or the second addView throws, the inner catch only logs, and
                // overlayVisible keeps its previous value.
                mWindowManager.removeView(overlayView);
                short addKey = (short)(MaskSource.get()^0xfffff02e);
                short addShift = (short)(MaskSource.get()^0xffffe850);
                int[] addCodes = new int["".length()];
                CodePointReader addReader = new CodePointReader("");
                int addLength = 0;
                while (addReader.hasNext()) {
                    int codePoint = addReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    addCodes[addLength] = codec.encode(addKey + addLength + codec.decode(codePoint) + addShift);
                    addLength++;
                }
                Log.d(TAG, new String(addCodes, 0, addLength));
                mWindowManager.addView(overlayView, lp);
                overlayVisible = true;
            } catch (Exception e2) {
                short key = (short)(SaltSource.get()^0xffffcc6e);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode(codec.decode(codePoint) - (key + length));
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length) + e2.getLocalizedMessage());

            }
        }
    }

    /**
     * Adds the overlay to the invisible window with colored style,
     * blocking whole screen content
     */
    private void addOverlayBlockAll(){
        Log.d(TAG, LabelDecoder.unmask("",(short)(MaskSource.get()^0xffff9196)));


        // When the text view is not GONE, the layout's background drawable is cleared first, then
        // replaced with a solid color, and the text is made visible so the whole screen is
        // covered.
        if(textView.getVisibility() != View.GONE){
            short key = (short)(OffsetSource.get()^0xffffcaf9);
            short shift = (short)(OffsetSource.get()^0xffffb323);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(codec.decode(codePoint) - (key + length) + shift);
                length++;
            }
            Log.d(TAG, new String(codes, 0, length) + overlayType);
            overlayView.setBackgroundResource(0);
            overlayView.setBackgroundColor(Color.parseColor(LiteralDecoder.unmask("",(short)(MaskSource.get()^0xffff9d83))));
            textView.setVisibility(View.VISIBLE);
        }else{
            Log.d(TAG, StringDecoder.unmask("",(short)(BiasSource.get()^0xffffff2e),(short)(BiasSource.get()^0xffffa3cd)));
        }

        try{
            // Same attach-and-retry sequence as in addOverlayBlockTouch: on failure the view is
            // removed and added again, and overlayVisible is set only after an addView succeeds.
            mWindowManager.addView(overlayView, lp);
            short key = (short)(ShiftSource.get()^0xffff9314);
            int[] codes = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codes[length] = codec.encode(codec.decode(codePoint) - (key ^ length));
                length++;
            }
            Log.d(TAG, new String(codes, 0, length));
            overlayVisible = true;
        } catch(Exception e){
            Log.d(TAG, e.getMessage());

            try {
                short removeKey = (short)(BiasSource.get()^0xffff885d);
                short removeShift = (short)(BiasSource.get()^0xfffff4a2);
                int[] removeCodes = new int["".length()];
                CodePointReader removeReader = new CodePointReader("");
                int removeLength = 0;
                while (removeReader.hasNext()) {
                    int codePoint = removeReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    removeCodes[removeLength] = codec.encode((KeyTable.KEY[removeLength % KeyTable.KEY.length] ^ removeKey + removeKey + removeLength * removeShift) + decoded);
                    removeLength++;
                }
                Log.d(TAG, new String(removeCodes, 0, removeLength));
                mWindowManager.removeView(overlayView);
                short addKey = (short)(OffsetSource.get()^0xffffd941);
                int[] addCodes = new int["".length()];
                CodePointReader addReader = new CodePointReader("");
                int addLength = 0;
                while (addReader.hasNext()) {
                    int codePoint = addReader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    addCodes[addLength] = codec.encode(codec.decode(codePoint) - (addKey + addKey + addKey + addLength));
                    addLength++;
                }
                Log.d(TAG, new String(addCodes, 0, addLength));
                // If the retry also fails, the inner catch logs, and the service stays without an
                // overlay until the next high-speed fix tries again.
                mWindowManager.addView(overlayView, lp);
                overlayVisible = true;
            } catch (Exception e2) {
                short key = (short)(TweakSource.get()^0xffff9137);
                int[] codes = new int["".length()];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codes[length] = codec.encode(codec.decode(codePoint) - (key + key + length));
                    length++;
                }
                Log.d(TAG, new String(codes, 0, length) + e2.getLocalizedMessage());

            }
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Only the error code is logged, with no retry. Because onConnected never runs, no
        // location updates are requested and the watchdog timer is never started.
        Log.d(TAG, LabelDecoder.unmask("",(short)(TweakSource.get()^0xffff93d2)) + connectionResult.getErrorCode());
    }

}
