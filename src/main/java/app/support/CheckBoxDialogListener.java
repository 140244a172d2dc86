/*
 * Dialog click handler that saves the checkbox state as a setting on the owner's model and then
 * cancels the dialog.
 */
package app.support;

import android.content.DialogInterface;
import android.widget.CheckBox;

public class CheckBoxDialogListener implements DialogInterface.OnClickListener {
    public final AdminPrivSettings owner;
    public final CheckBox checkBox;
    public CheckBoxDialogListener(AdminPrivSettings c, CheckBox checkBox){
        this.owner=c;
        this.checkBox=checkBox;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value starts with the AdminPrivSettings title and a decoded separator, followed by
        // "true" or "false" from the checkbox.
        String s=  AdminPrivSettings.getTitle()+ StringVault.decode("", (short) (KeyMask.value() ^ 0x14c9))+ Boolean.toString(checkBox.isChecked());
        // rebuild the encoded suffix
        short key = (short) (ShiftMask.value() ^ 0xffff8c9a);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int n = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            GlyphCodec codec = GlyphCodec.of(c);
            // Each code point is shifted up by three times the key plus its index, and the rebuilt
            // text is appended as a suffix.
            codes[n] = codec.fromCode(key + key + key + n + codec.toCode(c));
            n++;
        }
        s = s + new String(codes, 0, n);
        // The value is stored under a decoded key, and the dialog is cancelled only after the
        // write.
        owner.model.putSetting(StringVault.unmask("", (short) (KeyMask.value() ^ 0x13c3)), s);
        dialog.cancel();
    }
}
