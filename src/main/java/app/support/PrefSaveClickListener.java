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
            codes[length] = mapper.fromIndex(key + key + key + length + mapper.toIndex(codePoint));
            length++;
        }
        String plainKey = new String(codes, 0, length);
        String encKey = AppHelper.decodeStringWithKey("", (short) (RandomSource.nextSeed() ^ 0x49b2));
        
        if (encrypted)
        {
            String enc = EHSPrefsActivity.hashPassword(act, editText.getText().toString());
            EHSPrefsActivity.getState(act).valueMap.put(plainKey, enc);
            EHSPrefsActivity.getState(act).valueMap.put(encKey, "");
            EHSPrefsActivity.getState(act).settings.encryptedPassword = enc;
            EHSPrefsActivity.getState(act).settings.plainPassword = "";
            EHSPrefsActivity.getState(act).save();
            
            String rawPass = EHSPrefsActivity.getCipher(act).decryptStored(EHSPrefsActivity.getState(act).settings.encryptedPassword);
            act.findPreference(EHSPrefsActivity.getPreferenceKey(act)).setSummary(rawPass);
        }
        else
        {
            String clear = EHSPrefsActivity.getCipher(act).encryptPlain(editText.getText().toString());
            EHSPrefsActivity.getState(act).valueMap.put(encKey, clear);
            EHSPrefsActivity.getState(act).valueMap.put(plainKey, "");
            EHSPrefsActivity.getState(act).settings.plainPassword = clear;
            EHSPrefsActivity.getState(act).settings.encryptedPassword = "";
            EHSPrefsActivity.getState(act).save();
            
            String rawPass = EHSPrefsActivity.getCipher(act).decryptPlain(EHSPrefsActivity.getState(act).settings.plainPassword);
            act.findPreference(EHSPrefsActivity.getPreferenceKey(act)).setSummary(rawPass);
        }
        
        dialog.cancel();
    }
}
