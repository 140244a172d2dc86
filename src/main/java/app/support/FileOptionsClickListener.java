/*
 * Handles a dialog click for one home-screen icon entry. It splits the icon's stored label into
 * two or three parts, removes the matching config entry from the app manager, and then updates
 * either the activity's config items or its names list. It next recomputes the manager's lastHash
 * from a digest of a file under the application label directory, and records that file's
 * modification time as lastCheck. Nothing happens when the label at the index is null or empty.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import java.io.File;
import java.util.Date;

public class FileOptionsClickListener implements DialogInterface.OnClickListener {
    public final HomeScreenActivity activity;
    public final Integer index;

    public FileOptionsClickListener (HomeScreenActivity activity, Integer index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        EhsApplication app = EhsApplication.getInstance();

        String label = app.getLabel();

        String value = this.activity.iconLabels.get(this.index);
        // Empty or missing labels skip all work, so no config entry is removed for them.
        if (value != null && value.length() != 0) {
            short key = (short)(ShiftRegisterRandom.computeSeed() ^ 0xfffffff6);
            int[] _data = new int[""
                    .length()];
            StringCursor2 cursor = new StringCursor2("");
            int i = 0;

            while (cursor.hasNext()) {
                int c = cursor.getNextId();
                CharacterHandler handler = CharacterHandler.forCode(c);
                _data[i] = handler.mapIn(handler.mapOut(c) + (key ^ i));
                ++i;
            }

            // The separator given to split is treated as a regular expression. It is built from
            // the cursor's code points, each shifted by key XOR its index.
            String[] parts = value.split(new String(_data, 0, i));
            ListItem item;
            // Three or more parts give a three-field item, and removal uses all three fields: a
            // label split into a, b and c removes (a, b, c). Two parts remove with a null third
            // field.
            if (parts.length > 2) {
                item = new ListItem(parts[0], parts[1],
                        parts[2], "");
                this.activity.appManager.removeConfigEntry(parts[0], parts[1], parts[2]);
            } else {
                item = new ListItem(parts[0], parts[1], "", "");
                this.activity.appManager.removeConfigEntry(parts[0], parts[1], null);
            }

            // If the config already holds the item, it is passed to addItem. Otherwise the raw
            // label is removed from names when it is present there.
            if (this.activity.config.containsItem(item)) {
                this.activity.config.addItem(item);
            } else if (this.activity.config.names.contains(value)) {
                this.activity.config.names.remove(value);
            }

            EhsApplication application = this.activity.appManager;
            String fileName = MaskedText.decode("",
                    (short) (SeededRandom.nextInt() ^ 0xffffbb97));
            // lastHash digests the label and file name joined directly with no separator, while
            // the File below treats them as a directory and a child.
            application.lastHash = XmlUtils.fileDigest(label + fileName);
            File file = new File(label, fileName);
            // lastModified returns 0 for a missing file, which gives a Date at the epoch.
            this.activity.appManager.lastCheck = new Date(file.lastModified());
        }
    }
}
