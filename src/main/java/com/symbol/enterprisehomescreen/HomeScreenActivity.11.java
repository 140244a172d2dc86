package com.symbol.enterprisehomescreen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Observer;
import app.support.AppLister;
import app.support.CancelDialogListener2;
import app.support.CancelOnClickListener2;
import support.CharacterCopier;
import app.support.CharacterHandler;
import app.support.ConstKeyV;
import app.support.ConstantTable;
import app.support.CryptoUtil;
import app.support.DeviceInfo;
import app.support.FileEntryClickListener;
import app.support.FileOptionsClickListener;
import app.support.IntegrityChecker;
import app.support.IntentClickListener2;
import app.support.KeyProviderA;
import app.support.MersenneTwister;
import app.support.RandomSource;
import app.support.RandomSource2;
import app.support.SeedGenerator;
import app.support.SeededRandom;
import app.support.ShiftRegisterRandom;
import app.support.ShortcutClickListener3;
import app.support.StringCursor;
import app.support.StringDecoder;

public class HomeScreenActivity extends Activity implements Observer {

	public boolean ready;

	public LauncherApps launcherApps;
	public AppLister config;
	public String label;

	public boolean bound;
	public boolean adminMode;
	public int addedCount;

	//lists of ids that have been added
	public ArrayList<Integer> addedIds;
	public ArrayList<Integer> adminAddedIds;
	public HashMap<Integer, String> appDescriptions = new HashMap<>();

	public int textSize = 12;
	public int buttonWidth = 116;
	public int iconSize = 0;
	public DisplayMetrics metrics = null;
	public String logTag = StringDecoder.decodeOffset("", (short) (MersenneTwister.nextInt()
			^ 0x5157), (short) (MersenneTwister.nextInt() ^ 0xfec));

	public void addUserAppFromAdmin(Integer id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		builder.setTitle(getString(R.string.addUserAppFromAdmin_title));
		if (bound)
			builder.setMessage(getString(R.string.addUserAppFromAdmin_extended_message));
		else
			builder.setMessage(getString(R.string.addUserAppFromAdmin_message));
		builder.setPositiveButton(getString(android.R.string.yes), new FileEntryClickListener(this, id));
		builder.setNegativeButton(getString(android.R.string.no), new CancelDialogListener2(this));

		AlertDialog alert = builder.create();
		alert.show();
		WindowManager.LayoutParams layoutParams = alert.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		alert.getWindow().setAttributes(layoutParams);
		alert.getWindow().setDimAmount(0.2f);
		try {
			if (DeviceInfo.hasSmallScreenFeature()) {
				TextView alertText = alert.findViewById(android.R.id.message);
				alertText.setTextSize(14);
				alert.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}
		} catch (Exception e) {
			String string = IntegrityChecker.decodeMessage("", (short) (MersenneTwister.nextInt()
					^ 0x70f7));

            Log.d(logTag,
					string + e.getMessage());
		}
	}

	public void removeUserAppFromAdmin(Integer id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
		builder.setTitle(getString(R.string.removeUserAppFromAdmin_title));
		if (bound)
			builder.setMessage(getString(R.string.removeUserAppFromAdmin_extended_message));
		else
			builder.setMessage(getString(R.string.removeUserAppFromAdmin_message));
		builder.setPositiveButton(getString(android.R.string.yes), new FileOptionsClickListener(this, id));
		builder.setNegativeButton(getString(android.R.string.no), new CancelOnClickListener2(this));

		AlertDialog alert = builder.create();
		alert.show();
		WindowManager.LayoutParams layoutParams = alert.getWindow().getAttributes();
		layoutParams.gravity = Gravity.CENTER;
		layoutParams.gravity = Gravity.CENTER_VERTICAL;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		alert.getWindow().setAttributes(layoutParams);
		alert.getWindow().setDimAmount(0.2f);
		try {
			if (DeviceInfo.hasSmallScreenFeature()) {
				TextView alertText = alert.findViewById(android.R.id.message);
				alertText.setTextSize(14);

				alert.getButton(DialogInterface.BUTTON_POSITIVE).setPadding(3, 12, 3, 12);
				alert.getButton(DialogInterface.BUTTON_NEGATIVE).setPadding(3, 12, 3, 12);
			}
		} catch (Exception e) {
			String string = CharacterCopier.decodeChars("", (short) (SeededRandom.nextInt()
					^ 0xfffff244));

            Log.d(logTag,
					string + e.getMessage());
		}
	}

	public void addURLlinkLauncher(final int id, String text, String methodName, String urlExtra, String classExtra, String imageLink) {
		Intent myIntent;

		boolean protocolLink;
		short a = (short) (RandomSource.nextSeed() ^ 0x6362);
		// the texts below are decoded one character at a time with position-dependent keys
		int[] codes1 = new int["".length()];
		StringCursor cursor1 = new StringCursor("");
		int count1 = 0;
		while (cursor1.hasNext()) {
			int ch = cursor1.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes1[count1] = handler.fromCode(handler.toCode(ch) - (a + count1));
			count1++;
		}
		String s = new String(codes1, 0, count1);
		protocolLink = methodName.startsWith(s);
        short b = (short) (SeedGenerator.getSeedInt() ^ 0xffffc35f);
		int[] codes2 = new int["".length()];
		StringCursor cursor2 = new StringCursor("");
		int count2 = 0;
		while (cursor2.hasNext()) {
			int ch = cursor2.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes2[count2] = handler.fromCode(b + b + b + count2 + handler.toCode(ch));
			count2++;
		}
		String filePrefix = new String(codes2, 0, count2);
		if (!(protocolLink)) {
                short c = (short) (KeyProviderA.getKey() ^ 0x6b11);
			int[] codes3 = new int["".length()];
			StringCursor cursor3 = new StringCursor("");
			int count3 = 0;
			while (cursor3.hasNext()) {
				int ch = cursor3.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				int code = handler.toCode(ch);
				short[] table = ConstantTable.TABLE;
				codes3[count3] = handler.fromCode(code - (table[count3 % table.length] ^ c + count3));
				count3++;
			}
			if (!(methodName.startsWith(new String(codes3, 0, count3)) || (methodName
					.startsWith(filePrefix)))) {
                methodName = s + methodName;
			}
		}

        short d = (short) (SeedGenerator.getSeedInt() ^ 0xffffc474);
        short e = (short) (SeedGenerator.getSeedInt() ^ 0xffffeca3);
		int[] codes4 = new int["".length()];
		StringCursor cursor4 = new StringCursor("");
		int count4 = 0;
		while (cursor4.hasNext()) {
			int ch = cursor4.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes4[count4] = handler.fromCode(handler.toCode(ch) - (d + count4) - e);
			count4++;
		}
		String action = new String(codes4, 0, count4);

		if (methodName.startsWith(filePrefix)) {
            short f = (short) (ShiftRegisterRandom.computeSeed() ^ 0xfffffdff);
            short g = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffff916f);
			int[] codes5 = new int["".length()];
			StringCursor cursor5 = new StringCursor("");
			int count5 = 0;
			while (cursor5.hasNext()) {
				int ch = cursor5.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				codes5[count5] = handler.fromCode(f + count5 + handler.toCode(ch) + g);
				count5++;
			}
            String[] file = methodName.split(new String(codes5, 0, count5));

			StringBuilder pathBuilder = new StringBuilder();
			short h = (short) (RandomSource2.nextInt() ^ 0xffffa58f);
			int[] codes6 = new int["".length()];
			StringCursor cursor6 = new StringCursor("");
			int count6 = 0;
			while (cursor6.hasNext()) {
				int ch = cursor6.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				int code = handler.toCode(ch);
				short[] table = ConstantTable.TABLE;
				codes6[count6] = handler.fromCode((table[count6 % table.length] ^ h + h + count6) + code);
				count6++;
			}
			String path = pathBuilder.append(new String(codes6, 0, count6)).append(file[1]).toString();

			final File f1 = new File(path);

			myIntent = new Intent(action);
			myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_NEW_TASK);

			myIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			myIntent.setData(FileProvider.getUriForFile(HomeScreenActivity.this, getApplicationContext().getPackageName()
                    + StringDecoder.decodeKeyed("", (short) (KeyProviderA.getKey() ^ 0x39c), (short) (KeyProviderA.getKey() ^ 0x2072)), f1));
		} else {
			Intent intent = new Intent(action, Uri.parse(methodName));
			myIntent = intent;
		}
		if (urlExtra.length() > 0 && classExtra.length() == 0)
			myIntent.setPackage(urlExtra);
		else if (urlExtra.length() > 0 && classExtra.length() > 0)
			myIntent.setClassName(urlExtra, classExtra);
		else if (urlExtra.length() == 0 && classExtra.length() == 0) {
            String launcherPackage = findLauncherPackage();
            myIntent.setPackage(launcherPackage);
		}

		// We setup the ImageButtons with the packaged background image and size.
		ImageButton button = new ImageButton(HomeScreenActivity.this);
		button.setId(id + 500);
		button.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		ViewGroup.LayoutParams bparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		button.setLayoutParams(bparams);

		try {

			PackageManager pm = getPackageManager();

			Bitmap bitmap = null;
			if (imageLink.length() != 0)
            {
                bitmap = BitmapFactory.decodeFile(imageLink);
            }
			if (bitmap == null) {
				if (urlExtra.length() == 0 && classExtra.length() == 0) {
                    String launcherPackage = findLauncherPackage();
                    Drawable drawable = pm.getApplicationIcon(launcherPackage);
					if (drawable != null)
                    {
                        bitmap = drawableToBitmap(drawable);
                    }
					else {
						Log.d(logTag, CryptoUtil.decodeString("", (short) (KeyProviderA.getKey()
										^ 0x4cf)));
						return;
					}
				} else if (urlExtra.length() > 0) {
                    Drawable drawable = pm.getApplicationIcon(urlExtra);
					if (drawable != null)
                    {
                        bitmap = drawableToBitmap(drawable);
                    }
					else {
						short k = (short) (KeyProviderA.getKey() ^ 0xb8a);
						short m = (short) (KeyProviderA.getKey() ^ 0x13cb);
						int[] codes7 = new int["".length()];
						StringCursor cursor7 = new StringCursor("");
						int count7 = 0;
						while (cursor7.hasNext()) {
							int ch = cursor7.next();
							CharacterHandler handler = CharacterHandler.forChar(ch);
							int code = handler.toCode(ch);
							short[] table = ConstantTable.TABLE;
							codes7[count7] = handler.fromCode((table[count7 % table.length] ^ k + k + count7 * m) + code);
							count7++;
						}
						Log.d(logTag, new String(codes7, 0, count7) + urlExtra);
						return;
					}
				}
			}

			Resources res = getResources();

			Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, iconSize,
					iconSize, true);

			Drawable drawable = new BitmapDrawable(res, scaledBitmap);
			button.setBackground(drawable);

			if (addedIds != null)
				if (!addedIds.contains(id)) {
					addedIds.add(id);
				}
		} catch (PackageManager.NameNotFoundException ex) {
			Log.d(logTag, StringDecoder.decodeOffset("",
                    (short) (MersenneTwister.nextInt() ^ 0x7796), (short) (MersenneTwister.nextInt() ^ 0x2b72))
					+ ex.getMessage());
            boolean packageInstalled = isPackageInstalled(urlExtra, classExtra, true);
            if (!(packageInstalled)) {
                Log.d(logTag, IntegrityChecker.decodeText("",
                        (short) (ConstKeyV.getValue() ^ 0xffffbb73)));
                return;
            }
			short p = (short) (MersenneTwister.nextInt() ^ 0x1c60);
			int[] codes8 = new int["".length()];
			StringCursor cursor8 = new StringCursor("");
			int count8 = 0;
			while (cursor8.hasNext()) {
				int ch = cursor8.next();
				CharacterHandler handler = CharacterHandler.forChar(ch);
				codes8[count8] = handler.fromCode((p ^ count8) + handler.toCode(ch));
				count8++;
			}
			Log.d(logTag, new String(codes8, 0, count8));

			adminMode = true;
			if (adminAddedIds != null)
				if (!adminAddedIds.contains(id)) {
					adminAddedIds.add(id);

					short q = (short) (ShiftRegisterRandom.computeSeed() ^ 0xffffaaa0);
					int[] codes9 = new int["".length()];
					StringCursor cursor9 = new StringCursor("");
					int count9 = 0;
					while (cursor9.hasNext()) {
						int ch = cursor9.next();
						CharacterHandler handler = CharacterHandler.forChar(ch);
						codes9[count9] = handler.fromCode(q + q + count9 + handler.toCode(ch));
						count9++;
					}
					Log.d(logTag, new String(codes9, 0, count9) + id);
				}
			setLinkIcon(button);

			if (addedIds != null)
				if (!addedIds.contains(id)) {
					addedIds.add(id);
				}
		} catch (Exception ex) {
			Log.d(logTag, CryptoUtil.decodeStringWithKey("",
                    (short) (MersenneTwister.nextInt() ^ 0x4aef), (short) (MersenneTwister.nextInt() ^ 0x7911)) + ex.getMessage());
		}

		// using a TextView to decorate the label for the imagebutton.
		TextView textView = new TextView(HomeScreenActivity.this);
		textView.setId(id);
		textView.setText(text);
		textView.setGravity(Gravity.CENTER);
		textView.setTextColor(config.settings.textColor);
		ViewGroup.LayoutParams lparams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(lparams);
		textView.setWidth(buttonWidth);
		textView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);

		//Create a drawable with rounded corners
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(config.settings.backgroundColor);
		gd.setCornerRadius(5);
		gd.setStroke(1, config.settings.backgroundColor);
		textView.setBackground(gd);
		textView.setTextSize(textSize);

		// Setup a clicklistener to start the activity for our TextViews
		//The ImageButtons get a listener for the same intent.
		textView.setOnClickListener(new ShortcutClickListener3(HomeScreenActivity.this, myIntent));

		button.setOnClickListener(new IntentClickListener2(HomeScreenActivity.this, myIntent));
		//We save all of the involved data for this link, for later use.
		StringBuilder w = new StringBuilder();
		short x = (short) (SeedGenerator.getSeedInt() ^ 0xffffcbb9);
		short y = (short) (SeedGenerator.getSeedInt() ^ 0xffffaa4e);
		int[] codes10 = new int["".length()];
		StringCursor cursor10 = new StringCursor("");
		int count10 = 0;
		while (cursor10.hasNext()) {
			int ch = cursor10.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes10[count10] = handler.fromCode(handler.toCode(ch) - (x + count10) + y);
			count10++;
		}
		w.append(new String(codes10, 0, count10)).append(text);
		short u = (short) (RandomSource2.nextInt() ^ 0xffffa568);
		short v = (short) (RandomSource2.nextInt() ^ 0xfffffae3);
		int[] codes11 = new int["".length()];
		StringCursor cursor11 = new StringCursor("");
		int count11 = 0;
		while (cursor11.hasNext()) {
			int ch = cursor11.next();
			CharacterHandler handler = CharacterHandler.forChar(ch);
			codes11[count11] = handler.fromCode((count11 * v ^ u) + handler.toCode(ch));
			count11++;
		}
		String delimiter = new String(codes11, 0, count11);
		appDescriptions.put(id, w.append(delimiter).append(methodName).append(delimiter).append(urlExtra)
				.append(delimiter).append(classExtra).toString());
        addAppToTable(id, button, textView);

		addedCount++;
	}

}
