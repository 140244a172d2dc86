package app.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The configuration document: a file written by hand is read, an edit is saved and read back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListerTest
{
    @Test
    public void readsEditsAndSavesTheConfiguration() throws Exception
    {
        EhsApplication app = (EhsApplication) RuntimeEnvironment.getApplication();
        Files.write(new File(app.describeState()).toPath(), ("<config><kiosk_mode_enabled>true</kiosk_mode_enabled><inactivity_timeout>30</inactivity_timeout>"
                + "<application name=\"Mail\" package=\"com.example.mail\" activity=\"\"/>"
                + "<application name=\"Gone\" package=\"com.example.missing\" activity=\".Main\"/>"
                + "<enabled_apps>com.example.mail com.example.missing</enabled_apps></config>").getBytes(StandardCharsets.UTF_8));

        AppLister config = new AppLister(app);
        assertTrue(config.settings.kioskMode);
        assertEquals(30, config.settings.inactivityTimeout);
        assertEquals(2, config.changedItems.size());
        assertEquals(".Main", config.changedItems.get(1).subtitle);
        assertTrue(config.containsItem(new ListItem("", "com.example.missing", ".Main")));

        config.attributeMap.put(AppLister.elementName("kioskMode"), "false");
        config.saveDocument();
        AppLister reread = new AppLister(app);
        assertEquals(false, reread.settings.kioskMode);
        assertEquals(2, reread.changedItems.size());
        assertTrue(AppLister.configUpdated);
    }
}
