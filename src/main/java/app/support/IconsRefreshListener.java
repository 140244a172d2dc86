/*
 * Handles a dialog button press in four steps. It stores the current icon size key as the
 * wallpaper path in both the settings object and the attribute map, then saves the config. It then
 * recomputes the app manager's stored digest and check date from a file inside the label
 * directory, and finally reloads the icons. The save comes before the reload, so loadIcons runs
 * against the persisted values.
 */
package app.support;

import android.content.DialogInterface;

import com.symbol.enterprisehomescreen.HomeScreenActivity;

import java.io.File;
import java.util.Date;
import java.util.Map;

public class IconsRefreshListener implements DialogInterface.OnClickListener {

    public final HomeScreenActivity activity;

    public IconsRefreshListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        String oldIconsDir = EhsApplication.getInstance().getLabel();
        activity.config.settings.wallpaperPath = HomeScreenActivity.getIconSizeKey(activity);
        Map<String, String> attributes = activity.config.attributeMap;
        String wallpaperPath = HomeScreenActivity.getIconSizeKey(activity);
        attributes.put(IntegrityChecker.decodeTextReverse("", (short) (Blake2Hash.nextSeed() ^ 0x4afc)), wallpaperPath);
        activity.config.saveDocument();
        EhsApplication ehsApplication = activity.appManager;
        StringBuilder builder = new StringBuilder().append(oldIconsDir);
        // Each code point is shifted down by three times the key plus its position; for example,
        // the third character (index 2) is shifted by 3*key+2.
        short key = (short) (KeyProviderA.getKey() ^ 0x6d70);
        int[] codes = new int["".length()];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (key + key + key + index));
            index++;
        }
        String fileName = new String(codes, 0, index);
        ehsApplication.lastHash = XmlUtils.fileDigest(builder.append(fileName).toString());
        File newIconsDir = new File(oldIconsDir, fileName);
        // File.lastModified returns 0 when the file does not exist, so lastCheck then becomes the
        // epoch.
        activity.appManager.lastCheck = new Date(newIconsDir.lastModified());
        activity.loadIcons();
    }
}
