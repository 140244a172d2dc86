/*
 * Builds and shows error dialogs, progress dialogs and status-bar notifications for error codes,
 * mostly by delegating text and intents to BaseErrorHelper and AppStrings. Dialog paths run
 * createErrorDialog or showErrorDialogFragment, then buildErrorDialog, then showDialog, which
 * attaches the dialog to a support or platform fragment depending on the activity type.
 * Notification paths run showErrorNotification or notifyErrorCode into showNotification, which may
 * instead schedule a delayed message, log a warning, or post under a fixed id. Several steps first
 * derive a string, such as a tag, scheme or channel id, by shifting each character of a literal
 * with an index-dependent offset computed from key values. The shared singleton reads its
 * channelId under a static lock.
 */
package app.support;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.zabq;

public class PlayServicesErrorHelper extends BaseErrorHelper {

	/**
	 * Static monitor guarding reads of channelId; a writer must hold the same lock for
	 * getChannelId to see its value.
	 */
	public static final Object lock = new Object();
	/**
	 * Eagerly created shared instance, returned by getInstance.
	 */
	public static final PlayServicesErrorHelper instance = new PlayServicesErrorHelper();
	/**
	 * Channel id for Android 8.0 and later; while it is null, showNotification derives a default
	 * id and creates or renames that channel each time it posts.
	 */
	public String channelId;

	/**
	 * Shows an indeterminate large spinner in an alert dialog, using the type-18 title as its
	 * message, and returns the dialog after showDialog has already displayed it, so the caller
	 * keeps the result to dismiss it later.
	 */
	public static Dialog createProgressDialog(final Activity activity, final DialogInterface.OnCancelListener listener) {
		final ProgressBar progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleLarge);
		progress.setIndeterminate(true);
		progress.setVisibility(View.VISIBLE);
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(progress);
		builder.setMessage(AppStrings.getTitleForType(activity, 18));
		builder.setPositiveButton("", null);
		final AlertDialog reply = builder.create();
		// The tag is built by adding (short1 ^ i * short2) to each character code at index i;
		// since * binds tighter than ^, index 0 adds short1 unchanged.
		final short short1 = (short)(RandomSource2.nextInt() ^ 0xfffffcc1);
		final short short2 = (short)(RandomSource2.nextInt() ^ 0xffffa6f5);
		final int[] array = new int["".length()];
		final StringCursor stringCursor = new StringCursor("");
		int i = 0;
		while (stringCursor.hasNext()) {
			final int next = stringCursor.nextChar();
			final CharacterHandler forCode = CharacterHandler.forCode(next);
			array[i] = forCode.mapIn(forCode.mapOut(next) + (short1 ^ i * short2));
			++i;
		}
		showDialog(activity, reply, new String(array, 0, i), listener);
		return reply;
	}
	
	public static PlayServicesErrorHelper getInstance() {
		return PlayServicesErrorHelper.instance;
	}
	
	private final String getChannelId() {
		// The read happens under the lock so it pairs with any write made under
		// PlayServicesErrorHelper.lock.
		synchronized (PlayServicesErrorHelper.lock) {
			return this.channelId;
		}
	}

	/**
	 * Returns null for code 0, which callers treat as nothing to show; otherwise it builds an
	 * alert with the code's title as its message and adds the cancel listener, positive button and
	 * title only when each one is available.
	 */
	public static Dialog buildErrorDialog(final Context context, final int n, final DialogListenerHolder dialog, final DialogInterface.OnCancelListener onCancelListener) {
		if (n == 0) {
			return null;
		}
		AlertDialog.Builder builder = null;
		final TypedValue typedValue = new TypedValue();
		// Resolves the current theme's alertDialogTheme attribute, following references, so that
		// its resource entry name can be compared with the derived name below.
		context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, typedValue, true);
		final String resourceEntryName = context.getResources().getResourceEntryName(typedValue.resourceId);
		final short short1 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffb1e0);
		final int[] array = new int["".length()];
		final StringCursor stringCursor = new StringCursor("");
		int i = 0;
		while (stringCursor.hasNext()) {
			final int next = stringCursor.nextChar();
			final CharacterHandler forCode = CharacterHandler.forCode(next);
			// Each character gets short1 + i added, so the shift grows by one per index.
			array[i] = forCode.mapIn(short1 + i + forCode.mapOut(next));
			++i;
		}
		// Only an exact name match selects the builder with theme argument 5; any other theme
		// falls through to the default builder.
		if (new String(array, 0, i).equals(resourceEntryName)) {
			builder = new AlertDialog.Builder(context, 5);
		}
		if (builder == null) {
			builder = new AlertDialog.Builder(context);
		}
		builder.setMessage(AppStrings.getTitleForType(context, n));
		if (onCancelListener != null) {
			builder.setOnCancelListener(onCancelListener);
		}
		final String buttonLabel = AppStrings.getButtonLabel(context, n);
		if (buttonLabel != null) {
			// The listener holder receives the positive-button click, and no button is added when
			// the code has no label.
			builder.setPositiveButton(buttonLabel, dialog);
		}
		final String errorText = AppStrings.getErrorText(context, n);
		if (errorText != null) {
			builder.setTitle(errorText);
		}
		return builder.create();
	}

	/**
	 * Attaches the dialog to a fragment under tag s: a FragmentActivity uses its support fragment
	 * manager, and any other activity uses the platform fragment manager.
	 */
	public static void showDialog(final Activity activity, final Dialog dialog, final String s, final DialogInterface.OnCancelListener onCancelListener) {
		if (activity instanceof FragmentActivity) {
			(DialogHolderFragment.newInstance(dialog, onCancelListener)).show(((FragmentActivity)activity).getSupportFragmentManager(), s);
		}
		else {
			SupportDialogFragmentFactory.create(dialog, onCancelListener).show(activity.getFragmentManager(), s);
		}
	}

	/**
	 * TargetApi only affects lint checks; it adds no runtime version guard.
	 */
	@TargetApi(20)
	private final void showNotification(final Context context, final int n, final String s, final PendingIntent pendingIntent) {
		// Code 18 never produces a notification here; it only schedules the delayed message.
		if (n == 18) {
			this.scheduleDelayedMessage(context);
			return;
		}
		// Without an intent to open, nothing is posted; code 6 also logs a warning with a derived
		// tag and text.
		if (pendingIntent == null) {
			if (n == 6) {
				final String tag = IntegrityChecker.decodeText("", (short)(KeyProviderB.nextInt() ^ 0xffffe88e));
				final short short1 = (short)(KeyProviderC.nextInt() ^ 0x6c8d);
				final int[] array = new int["".length()];
				final StringCursor stringCursor = new StringCursor("");
				int i = 0;
				while (stringCursor.hasNext()) {
					final int next = stringCursor.nextChar();
					final CharacterHandler forCode = CharacterHandler.forCode(next);
					// Each character is shifted down by 3 * short1 + i.
					array[i] = forCode.mapIn(forCode.mapOut(next) - (short1 + short1 + short1 + i));
					++i;
				}
				Log.w(tag, new String(array, 0, i));
			}
			return;
		}
		// The display message becomes the title, and the code's message becomes the expanded
		// big-text body.
		final String displayMessage = AppStrings.getDisplayMessage(context, n);
		final String messageForCode = AppStrings.getMessageForCode(context, n);
		final Resources resources = context.getResources();
		final NotificationManager notificationManager = (NotificationManager)context.getSystemService(AppHelper.decodeString("", (short)(KeyProviderB.nextInt() ^ 0xfffff664)));
		final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context);
		// Local-only keeps the notification off bridged devices, and auto-cancel removes it once
		// it is tapped.
		notificationBuilder.setLocalOnly(true);
		notificationBuilder.setAutoCancel(true);
		notificationBuilder.setContentTitle(displayMessage);
		final NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
		bigText.bigText(messageForCode);
		notificationBuilder.setStyle(bigText);
		// With the API 20 feature, the app icon and priority 2 are used, and the intent goes on an
		// action button when isFeatureAvailable holds, otherwise on the content tap.
		if (FeatureSupport.hasApi20Feature(context)) {
			Checks.checkState(VersionChecks.isKitKatWatchOrLater());
			notificationBuilder.setSmallIcon(context.getApplicationInfo().icon);
			notificationBuilder.setPriority(2);
			if (FeatureSupport.isFeatureAvailable(context)) {
				notificationBuilder.addAction(ResourceIds3.resourceId04, resources.getString(ResourceIds4.actionLabel), pendingIntent);
			}
			else {
				notificationBuilder.setContentIntent(pendingIntent);
			}
		}
		else {
			// Older path: the system warning icon, ticker text and current timestamp are used, and
			// the message is also set as the collapsed text.
			notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_warning);
			notificationBuilder.setTicker(resources.getString(ResourceIds4.tickerText));
			notificationBuilder.setWhen(System.currentTimeMillis());
			notificationBuilder.setContentIntent(pendingIntent);
			notificationBuilder.setContentText(messageForCode);
		}
		// Android 8.0 and later drop notifications that have no channel, so this branch always
		// sets one.
		if (VersionChecks.isOreoOrLater()) {
			Checks.checkState(VersionChecks.isOreoOrLater());
			String channelId = this.getChannelId();
			if (channelId == null) {
				// Create the default channel, or update its name if it changed
				final short short1 = (short)(KeyProviderA.nextKey() ^ 0x635c);
				final int[] array = new int["".length()];
				final StringCursor stringCursor = new StringCursor("");
				int i = 0;
				while (stringCursor.hasNext()) {
					final int next = stringCursor.nextChar();
					final CharacterHandler forCode = CharacterHandler.forCode(next);
					// Each character is shifted up by 3 * short1 + i.
					array[i] = forCode.mapIn(short1 + short1 + short1 + i + forCode.mapOut(next));
					++i;
				}
				channelId = new String(array, 0, i);
				final NotificationChannel notificationChannel = notificationManager.getNotificationChannel(channelId);
				final String defaultTitle = AppStrings.getDefaultTitle(context);
				// A missing channel is created with importance 4; an existing one is submitted
				// again only when its name differs from the current default title.
				if (notificationChannel == null) {
					notificationManager.createNotificationChannel(new NotificationChannel(channelId, defaultTitle, 4));
				}
				else if (!defaultTitle.equals(notificationChannel.getName())) {
					notificationChannel.setName(defaultTitle);
					notificationManager.createNotificationChannel(notificationChannel);
				}
			}
			notificationBuilder.setChannelId(channelId);
		}
		final Notification build = notificationBuilder.build();
		int n2;
		// Codes 1, 2 and 3 share id 10436 and reset GooglePlayChecker.notificationCancelled to
		// false; every other code uses 39789. Because notify replaces any notification with the
		// same id, a new error in the same group overwrites the old one.
		if (n != 1 && n != 2 && n != 3) {
			n2 = 39789;
		}
		else {
			n2 = 10436;
			GooglePlayChecker.notificationCancelled.set(false);
		}
		notificationManager.notify(n2, build);
	}

	/**
	 * Returns false and posts nothing when no resolution intent exists; otherwise it wraps the
	 * intent through PendingIntentResolutionActivity with request value n and notifies under the
	 * status's error code.
	 */
	public final boolean showErrorNotification(final Context context, final OperationStatus operationStatus, final int n) {
		final PendingIntent errorResolutionIntent = this.getErrorResolutionIntent(context, operationStatus);
		if (errorResolutionIntent != null) {
			this.showNotification(context, operationStatus.getErrorCode(), null, PendingIntentResolutionActivity.createPendingIntent(context, errorResolutionIntent, n));
			return true;
		}
		return false;
	}

	public void notifyErrorCode(final Context context, final int n) {
		// Uses the base helper's error intent for code n, with value 0 and a derived tag.
		this.showNotification(context, n, null, this.getErrorIntent(context, n, 0, TextDecoder.decodeAddShift("", (short)(ConstKeyV.getKey() ^ 0xffffcc89), (short)(ConstKeyV.getKey() ^ 0xfffffaa0))));
	}

	/**
	 * Registers a receiver built around simpleTask for a derived action and data scheme, then
	 * calls Kt. If isActionRegistered is false for a second derived string, the task runs at once,
	 * Zt is called and null is returned; only a non-null result leaves the receiver with the
	 * caller.
	 */
	public final zabq registerUpdateReceiver(final Context context, final SimpleTask simpleTask) {
		final IntentFilter intentFilter = new IntentFilter(IntegrityChecker.decodeTextTable("", (short)(KeyProviderB.nextInt() ^ 0xffff97ed)));
		final short short1 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffc158);
		final short short2 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9182);
		final int[] array = new int["".length()];
		final StringCursor stringCursor = new StringCursor("");
		int i = 0;
		while (stringCursor.hasNext()) {
			final int next = stringCursor.nextChar();
			final CharacterHandler forCode = CharacterHandler.forCode(next);
			// Each character is shifted down by (short1 ^ i * short2), with the multiplication
			// applied before the XOR.
			array[i] = forCode.mapIn(forCode.mapOut(next) - (short1 ^ i * short2));
			++i;
		}
		intentFilter.addDataScheme(new String(array, 0, i));
		final zabq receiver = new zabq(simpleTask);
		context.registerReceiver(receiver, intentFilter);
		receiver.Kt(context);
		final short short3 = (short)(KeyProviderB.nextInt() ^ 0xffff9b4e);
		final int[] array2 = new int["".length()];
		final StringCursor stringCursor2 = new StringCursor("");
		int j = 0;
		while (stringCursor2.hasNext()) {
			final int next2 = stringCursor2.nextChar();
			final CharacterHandler forCode2 = CharacterHandler.forCode(next2);
			array2[j] = forCode2.mapIn(forCode2.mapOut(next2) - (short3 + short3 + j));
			++j;
		}
		if (!this.isActionRegistered(context, new String(array2, 0, j))) {
			simpleTask.execute();
			receiver.Zt();
			return null;
		}
		return receiver;
	}

	/**
	 * A status that carries its own resolution is used first; otherwise the base helper builds a
	 * pending intent for the error code with request code 0.
	 */
	public PendingIntent getErrorResolutionIntent(final Context context, final OperationStatus operationStatus) {
		if (operationStatus.hasResolution()) {
			return operationStatus.getResolution();
		}
		return this.getErrorPendingIntent(context, operationStatus.getErrorCode(), 0);
	}

	/**
	 * Builds a dialog whose button listener is DialogListenerHolder.create over the host, the
	 * resolution intent and value 2, then shows it; returns false only when buildErrorDialog
	 * yields null, as it does for code 0.
	 */
	public final boolean showErrorDialogFragment(final Activity activity, final ActivityHost hostView, final int n, final int n2, final DialogInterface.OnCancelListener onCancelListener) {
		final short short1 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffffbbd9);
		final short short2 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffffd69);
		final int[] array = new int["".length()];
		final StringCursor stringCursor = new StringCursor("");
		int i = 0;
		while (stringCursor.hasNext()) {
			final int next = stringCursor.nextChar();
			final CharacterHandler forCode = CharacterHandler.forCode(next);
			// Because ^ binds looser than +, the table entry is XORed with (2 * short1 + i *
			// short2) before the character code is added; at i = 0 that is table[0] ^ 2 * short1.
			array[i] = forCode.mapIn((ConstantTable.table[i % ConstantTable.table.length] ^ short1 + short1 + i * short2) + forCode.mapOut(next));
			++i;
		}
		final Dialog buildErrorDialog = buildErrorDialog(activity, n, DialogListenerHolder.create(hostView, this.getResolutionIntent(activity, n, new String(array, 0, i)), 2), onCancelListener);
		if (buildErrorDialog == null) {
			return false;
		}
		final short short3 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffff5c5);
		final short short4 = (short)(ShiftRegisterRandom.computeSeed() ^ 0xffff9f9b);
		final int[] array2 = new int["".length()];
		final StringCursor stringCursor2 = new StringCursor("");
		int j = 0;
		while (stringCursor2.hasNext()) {
			final int next2 = stringCursor2.nextChar();
			final CharacterHandler forCode2 = CharacterHandler.forCode(next2);
			// Here the subtracted offset is table[j % length] ^ (j * short4 + short3), cycling
			// through the table by index.
			array2[j] = forCode2.mapIn(forCode2.mapOut(next2) - (ConstantTable.table[j % ConstantTable.table.length] ^ j * short4 + short3));
			++j;
		}
		showDialog(activity, buildErrorDialog, new String(array2, 0, j), onCancelListener);
		return true;
	}

	/**
	 * These overrides only delegate to BaseErrorHelper; isUserResolvable and getErrorString are
	 * declared final, so subclasses cannot change them.
	 */
	@Override
	public int getErrorCode(Context context, int n) {
		return super.getErrorCode(context, n);
	}

	@Override
	public Intent getResolutionIntent(Context context, int n, String s) {
		return super.getResolutionIntent(context, n, s);
	}

	@Override
	public final boolean isUserResolvable(int n) {
		return super.isUserResolvable(n);
	}

	/**
	 * Returns false when createErrorDialog yields null; otherwise it shows the dialog under a
	 * derived tag and returns true.
	 */
	public boolean showErrorDialog(final Activity activity, final int n, final int n2, final DialogInterface.OnCancelListener onCancelListener) {
		final Dialog errorDialog = this.createErrorDialog(activity, n, n2, onCancelListener);
		if (errorDialog == null) {
			return false;
		}
		showDialog(activity, errorDialog, ReflectionHelper.decodeWithOffsets("", (short)(SeedGenerator.getSeedInt() ^ 0xfffff6a3), (short)(SeedGenerator.getSeedInt() ^ 0xffff8c79)), onCancelListener);
		return true;
	}

	/**
	 * Unlike showErrorDialogFragment, the listener here comes from
	 * DialogListenerHolder.getInstance with the activity itself and request value n2.
	 */
	public Dialog createErrorDialog(final Activity activity, final int n, final int n2, final DialogInterface.OnCancelListener onCancelListener) {
		final short short1 = (short)(RandomSource2.nextInt() ^ 0xffff934d);
		final int[] array = new int["\n".length()];
		final StringCursor stringCursor = new StringCursor("\n");
		int i = 0;
		while (stringCursor.hasNext()) {
			final int next = stringCursor.nextChar();
			final CharacterHandler forCode = CharacterHandler.forCode(next);
			// The offset is table[i % length] ^ (short1 + i), subtracted from each character.
			array[i] = forCode.mapIn(forCode.mapOut(next) - (ConstantTable.table[i % ConstantTable.table.length] ^ short1 + i));
			++i;
		}
		return buildErrorDialog(activity, n, DialogListenerHolder.getInstance(activity, this.getResolutionIntent(activity, n, new String(array, 0, i)), n2), onCancelListener);
	}

	// Posts message 1 after a two-minute delay
	public final void scheduleDelayedMessage(final Context context) {
		new LocationRefreshHandler(this, context).sendEmptyMessageDelayed(1, 120000L);
	}

	@Override
	public final String getErrorString(int n) {
		return super.getErrorString(n);
	}

	@Override
	public int getPlayServicesAvailability(Context context) {
		return super.getPlayServicesAvailability(context);
	}

	@Override
	public PendingIntent getErrorPendingIntent(Context context, int n, int n2) {
		return super.getErrorPendingIntent(context, n, n2);
	}
}
