/*
 * Dialog button handler that saves a text preference either in encoded form or as escaped clear
 * text, depending on the checkbox. It writes the value under one of two generated attribute keys
 * and blanks the other, mirrors that choice into the settings fields and saves the document. It
 * then shows the value read back from settings as the preference summary and cancels the dialog.
 */
package app.support;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;

import com.symbol.enterprisehomescreen.EHSPrefsActivity;

public class PrefSaveClickListener implements DialogInterface.OnClickListener
{
    public final EHSPrefsActivity act;
    public final CheckBox checkBox;
    public final EditText editText;
    
    public PrefSaveClickListener(EHSPrefsActivity act, CheckBox checkBox, EditText editText)
    {
        this.act = act;
        this.checkBox = checkBox;
        this.editText = editText;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The press itself counts as activity, so the inactivity timer restarts before the save.
        act.resetInactivityTimer();
        
        boolean encrypted = checkBox.isChecked();
        short key = (short) (RandomSource.nextSeed() ^ 0x72c);
        int[] codes = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext())
        {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.of(codePoint);
            // Each code point is shifted up by three times the key plus its position; for example
            // key 2 at position 1 adds 7.
            codes[length] = mapper.fromIndex(key + key + key + length + mapper.toIndex(codePoint));
            length++;
        }
        String plainKey = new String(codes, 0, length);
        String encKey = AppHelper.decodeStringWithKey("", (short) (RandomSource.nextSeed() ^ 0x49b2));
        
        // Each branch puts the value in one slot and an empty string in the other, in both the
        // attribute map and the settings, so only one slot carries the value afterward.
        if (encrypted)
        {
            String enc = EHSPrefsActivity.formatIdentifier(act, editText.getText().toString());
            EHSPrefsActivity.getAppLister(act).attributeMap.put(plainKey, enc);
            EHSPrefsActivity.getAppLister(act).attributeMap.put(encKey, "");
            EHSPrefsActivity.getAppLister(act).settings.dynamicIdentifier = enc;
            EHSPrefsActivity.getAppLister(act).settings.dynamicValue = "";
            // The document is saved only after both the map and the settings fields have been
            // updated.
            EHSPrefsActivity.getAppLister(act).saveDocument();
            
            // The summary is rebuilt by decoding the stored identifier, not by reusing the typed
            // text, so it shows what came back through the encoding.
            String rawPass = EHSPrefsActivity.getEhsApp(act).decodeStringFromIdentifier(EHSPrefsActivity.getAppLister(act).settings.dynamicIdentifier);
            act.findPreference(EHSPrefsActivity.getTitleKey(act)).setSummary(rawPass);
        }
        else
        {
            String clear = EHSPrefsActivity.getEhsApp(act).escapeText(editText.getText().toString());
            EHSPrefsActivity.getAppLister(act).attributeMap.put(encKey, clear);
            EHSPrefsActivity.getAppLister(act).attributeMap.put(plainKey, "");
            EHSPrefsActivity.getAppLister(act).settings.dynamicValue = clear;
            EHSPrefsActivity.getAppLister(act).settings.dynamicIdentifier = "";
            EHSPrefsActivity.getAppLister(act).saveDocument();
            
            // Likewise the clear branch unescapes the stored value for the summary, not the raw
            // input.
            String rawPass = EHSPrefsActivity.getEhsApp(act).unescapeText(EHSPrefsActivity.getAppLister(act).settings.dynamicValue);
            act.findPreference(EHSPrefsActivity.getTitleKey(act)).setSummary(rawPass);
        }
        
        // The dialog is cancelled after the save in both branches.
        dialog.cancel();
    }
}
