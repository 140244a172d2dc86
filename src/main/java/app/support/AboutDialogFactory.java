package app.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.symbol.enterprisehomescreen.R;

public class AboutDialogFactory
{
    public static AlertDialog createAboutDialog(final Context context) throws PackageManager.NameNotFoundException {
        final String versionStr = context.getPackageManager().getPackageInfo(context.getPackageName(), 128).versionName;
        final String aboutTitle = String.format(context.getString(R.string.about_title), context.getString(R.string.app_name));
        final String aboutVersion = String.format(context.getString(R.string.about_version), versionStr);
        final String aboutBody = context.getString(R.string.about_text);
        final String aboutCredits = context.getString(R.string.about_copyright);
        final TextView titleView = new TextView(context);
        titleView.setText((CharSequence) aboutTitle);
        final SpannableString bodyString = new SpannableString((CharSequence) aboutBody);
        final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
        builder.setPositiveButton(17039370, (DialogInterface.OnClickListener) null);
        final LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
        final View messageView = layoutInflater.inflate(R.layout.dialog_about_box, (ViewGroup) null);
        ((TextView)messageView.findViewById(R.id.custom_dialog_title)).setText((CharSequence) aboutTitle);
        final TextView bodyTextView = (TextView)messageView.findViewById(R.id.custom_dialog_message);
        // Decode the separator placed between the text sections
        final short separatorKey = (short) (KeyProviderA.nextInt() ^ 0x7be6);
        final int[] separatorCodes = new int["89".length()];
        final CodePointReader separatorReader = new CodePointReader("89");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            final int codePoint = separatorReader.next();
            final CharacterHandler handler = CharacterHandler.forCodePoint(codePoint);
            separatorCodes[separatorLength] = handler.mapIn(handler.mapOut(codePoint) - (separatorKey + separatorKey + separatorLength));
            separatorLength++;
        }
        final String separator = new String(separatorCodes, 0, separatorLength);
        bodyTextView.setText((CharSequence) (aboutVersion + separator + bodyString + separator + aboutCredits));
        bodyTextView.setHyphenationFrequency(0);
        final AlertDialog dialog = builder.create();
        dialog.setView(messageView);
        dialog.setCancelable(true);
        final WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = 17;
        params.gravity = 16;
        params.height = -2;
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setDimAmount(0.2f);
        return dialog;
    }
}
