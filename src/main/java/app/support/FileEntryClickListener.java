/*
 * Dialog click handler that adds the icon entry at a fixed index to the home screen configuration.
 * It reads the label stored in activity.iconLabels, splits it into two or three fields, and adds
 * the entry only if the config does not already contain an equal ListItem. Adding means creating a
 * child element through the app manager and recording the item in the config. It then recomputes
 * the app manager's lastHash and lastCheck from the file named by fileName in the directory
 * returned by getLabel.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import java.io.File;
import java.util.Date;

public class FileEntryClickListener implements DialogInterface.OnClickListener {

    public final  HomeScreenActivity activity;
    /**
     * Index into activity.iconLabels, fixed when the listener is created; the dialog's own which
     * argument is not used.
     */
    public final Integer whichButton;


    public FileEntryClickListener(HomeScreenActivity activity, Integer whichButton) {
        this.activity = activity;
        this.whichButton = whichButton;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String defW = EhsApplication.getInstance().getLabel();
        String item = activity.iconLabels.get(whichButton);
        // A null or empty label makes the click do nothing.
        if (item != null && item.length() != 0) {
            // The delimiter for split is assembled one code point at a time: a KeyTable entry
            // picked by position, XORed with twice splitKey plus the position, is added to each
            // source value.
            short splitKey = (short) (CipherPad.value() ^ 0x8a9);
            int[] splitChars = new int["".length()];
            CodePointIterator splitIterator = new CodePointIterator("");
            int splitCount = 0;
            while (splitIterator.hasNext()) {
                int codePoint = splitIterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int value = codec.toValue(codePoint);
                short[] keys = KeyTable.KEYS;
                splitChars[splitCount] = codec.fromValue((keys[splitCount % keys.length] ^ splitKey + splitKey + splitCount) + value);
                splitCount++;
            }
            // String.split treats the delimiter as a regular expression. The label must contain at
            // least one delimiter, because itemData[1] is read on both branches.
            String[] itemData = item.split(new String(splitChars, 0, splitCount));
            int splitLen = itemData.length;
            ListItem newEntry;
            // Three or more fields build a three-part ListItem and exactly two build a two-part
            // one; any fields after the third are dropped.
            if (splitLen > 2) {
                newEntry = new ListItem(itemData[0], itemData[1], itemData[2]);
            }
            else {
                newEntry = new ListItem(itemData[0], itemData[1]);
            }
            // The duplicate check depends on ListItem equality inside config.containsItem. If an
            // equal entry exists, the app manager, the config and the stored digest are all left
            // untouched.
            if (!activity.config.containsItem(newEntry)) {
                short prefixKey = (short) (CipherSalt.value() ^ 0xffffa9a5);
                short prefixStep = (short) (CipherSalt.value() ^ 0xffffbb9c);
                int[] prefixChars = new int["".length()];
                CodePointIterator prefixIterator = new CodePointIterator("");
                int prefixCount = 0;
                while (prefixIterator.hasNext()) {
                    int codePoint = prefixIterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    prefixChars[prefixCount] = codec.fromValue(codec.toValue(codePoint) - (prefixCount * prefixStep ^ prefixKey));
                    prefixCount++;
                }
                String prefix = new String(prefixChars, 0, prefixCount);
                // When the label had only two parts, the third field is passed as null.
                if (splitLen > 2) {
                    activity.appManager.addChildElement(itemData[0], itemData[1], itemData[2], prefix);
                } else {
                    activity.appManager.addChildElement(itemData[0], itemData[1], null, prefix);
                }
                // The config records the item only after the child element has been added through
                // the app manager.
                activity.config.addItem(newEntry);
                EhsApplication app = activity.appManager;
                String fileName = ShiftDecoder.decode("", (short) (CipherBase.value() ^ 0x58c0));
                // lastHash and lastCheck are refreshed together, so the stored digest and the
                // modification time describe the same state of the file.
                app.lastHash = XmlUtils.fileDigest(defW + fileName);
                File favoritesFile = new File(defW, fileName);
                // File.lastModified returns 0 for a missing file, which gives a Date at the epoch.
                activity.appManager.lastCheck = new Date(favoritesFile.lastModified());
            }
        }
    }
}
