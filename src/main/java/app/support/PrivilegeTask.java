/*
 * Background check of an entered password against the stored one for ToolsActivity. onPreExecute
 * shows the shared loading dialog. doInBackground compares the entry, reports the result and
 * clears the dialog-open flag. onPostExecute hides the loading dialog again.
 */
package app.support;

import android.os.AsyncTask;
import android.text.Editable;
import android.util.Log;

import com.symbol.enterprisehomescreen.R;
import com.symbol.enterprisehomescreen.ToolsActivity;

public class PrivilegeTask extends AsyncTask<Editable, Void, Void> {

    public final ToolsActivity activity;

    public PrivilegeTask(ToolsActivity activity) {
        this.activity = activity;
    }

    /**
     * The marker argument is ignored.
     */
    public PrivilegeTask(ToolsActivity activity, AccessMarker marker) {
        this(activity);
    }

    @Override
    public Void doInBackground(Editable... params) {
        // Only the first Editable passed to execute is read.
        Editable passwordEditable = params[0];

        String existingPassword = activity.app.getPassword();
        boolean passwordMatch = false;

        // without a stored password only an empty entry is accepted
        if (existingPassword == null || existingPassword.length() <= 0) {
            String newPassword = passwordEditable.toString();
            if (newPassword.isEmpty()) {
                passwordMatch = true;
            }
        } else {
            try {
                String providedPassword = passwordEditable.toString();
                // Stored values of 44 or more characters are checked with verify; shorter ones are
                // decrypted with the entry and compared with it.
                if (existingPassword.length() >= 44) {
                    passwordMatch = CryptoUtils.verify(providedPassword, existingPassword);
                } else {
                    String decrypted = CryptoUtils.decrypt(providedPassword, existingPassword);
                    if (decrypted.equals(providedPassword)) {
                        // the stored value matches; write the decrypted value back to the config
                        passwordMatch = true;
                        ToolsActivity.changePassword(activity, decrypted);
                    }
                }
            } catch (Exception ex) {
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedSource.nextInt() ^ 0xffffc6a5);
                int[] codes = new int["".length()];
                StringCursor cursor = new StringCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharacterHandler handler = CharacterHandler.forCode(code);
                    int mapped = handler.mapOut(code);
                    short[] table = KeyTable.KEYS;
                    codes[count] = handler.mapIn(mapped - (table[count % table.length] ^ key + count));
                    count++;
                }
                Log.d(ToolsActivity.getLogTag(), builder.append(new String(codes, 0, count)).append(ex.toString()).toString());
            }
        }

        // Called on the background thread, before onPostExecute hides the loading dialog.
        ToolsActivity.onLoginResult(activity, passwordMatch);
        // Clears the dialog-open flag whether or not the password matched.
        ToolsActivity.setPasswordDialogOpen(activity, false);

        return null;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        // The dialog comes from the activity's settings holder, so onPostExecute must call hide on
        // that same holder.
        ToolsActivity.getSettings(activity).show(activity, activity.app.getString(R.string.privilege_settings_progressbar_msg));
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        ToolsActivity.getSettings(activity).hide();
    }
}
