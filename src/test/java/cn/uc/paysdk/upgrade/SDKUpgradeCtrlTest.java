/*
 * Exercises SDKUpgradeCtrl against real files under the activity's files dir: a live copy in
 * UCPaySDK and a download in ucpaysdk/temp/UCPaySDK, each marked by a jars/entry.xml whose ve
 * attribute holds the version. Each test writes those files with writeEntry and runs
 * checkDownloaded. It then reads the live version back through getEntryVersion and checks the
 * static CommonVars.SDK_VERSION, the "order" preference and whether temp still exists. The
 * expected rule is that only a newer, readable download replaces the live copy, and a swap that
 * fails keeps the download for a later check.
 */
package cn.uc.paysdk.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.face.commons.SDKBuild;
import cn.uc.paysdk.setting.SdkPreference;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;

import org.brironor.lib.Start;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKUpgradeCtrlTest {
    private Activity activity;
    private File live;
    private File temp;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        activity = Start.launch().get();
        live = new File(activity.getFilesDir(), "UCPaySDK");
        temp = new File(activity.getFilesDir(), "ucpaysdk/temp");
        preferences = activity.getSharedPreferences(SdkPreference.PREFERENCE_NAME, Context.MODE_PRIVATE);
        // SDK_VERSION is static and some tests expect checkDownloaded to change it, so it is reset
        // before each test.
        CommonVars.SDK_VERSION = SDKBuild.VERSION;
    }

    /**
     * Creates the jars folder first so the FileWriter does not fail on a missing parent folder.
     */
    private static void writeEntry(File sdkFolder, String content) throws IOException {
        File jars = new File(sdkFolder, "jars");
        jars.mkdirs();
        try (FileWriter writer = new FileWriter(new File(jars, "entry.xml"))) {
            writer.write(content);
        }
    }

    private String liveVersion() {
        return SDKUpgradeCtrl.getEntryVersion(live + "/jars/entry.xml");
    }

    @Test
    public void newerDownloadReplacesTheLiveCopy() throws Exception {
        // With no live copy yet, the first check is expected to install the download.
        writeEntry(new File(temp, "UCPaySDK"), "<entry ve=\"4.1.9\" />");
        new SDKUpgradeCtrl(activity).checkDownloaded();
        assertEquals("4.1.9", liveVersion());
        writeEntry(live, "<entry ve=\"4.1.9\" />");
        writeEntry(new File(temp, "UCPaySDK"), "<entry ve=\"4.1.10\" />");
        // A stored order entry marks the swap: a completed replace must clear it, while a dropped
        // or failed one keeps it.
        preferences.edit().putString("order", "cp1").commit();
        new SDKUpgradeCtrl(activity).checkDownloaded();
        assertEquals("4.1.10", liveVersion());
        assertEquals("4.1.10", CommonVars.SDK_VERSION);
        assertFalse(preferences.contains("order"));
        assertFalse(temp.exists());
    }

    @Test
    public void failedSwapKeepsTheDownloadForTheNextCheck() throws Exception {
        writeEntry(live, "<entry ve=\"4.1.9\" />");
        // The delete leaves a link to nothing behind, so the live folder stays and the rename
        // fails.
        Files.createSymbolicLink(new File(live, "jars/lib.so").toPath(), new File(live, "gone").toPath());
        writeEntry(new File(temp, "UCPaySDK"), "<entry ve=\"4.1.10\" />");
        preferences.edit().putString("order", "cp1").commit();
        new SDKUpgradeCtrl(activity).checkDownloaded();
        assertTrue(temp.exists());
        assertEquals("4.1.9", CommonVars.SDK_VERSION);
        assertTrue(preferences.contains("order"));
        // Removing the dangling link lets the next check's swap go through, which shows the
        // download kept above is retried.
        new File(live, "jars/lib.so").delete();
        new SDKUpgradeCtrl(activity).checkDownloaded();
        assertEquals("4.1.10", liveVersion());
        assertFalse(temp.exists());
    }

    @Test
    public void olderEqualOrUnreadableDownloadIsDropped() throws Exception {
        // The cases are an older version, an equal one with an extra zero part, and text with no
        // entry tag; each must be removed from temp without touching the live copy.
        for (String download : new String[] {"<entry ve=\"4.1.8\" />", "<entry ve=\"4.1.9.0\" />", "4.2.0"}) {
            writeEntry(live, "<entry ve=\"4.1.9\" />");
            writeEntry(new File(temp, "UCPaySDK"), download);
            preferences.edit().putString("order", "cp1").commit();
            new SDKUpgradeCtrl(activity).checkDownloaded();
            assertEquals(download, "4.1.9", liveVersion());
            assertEquals("4.1.9", CommonVars.SDK_VERSION);
            assertTrue(preferences.contains("order"));
            assertFalse(temp.exists());
        }
    }

    @Test
    public void versionFallsBackToTheBuiltInOne() throws Exception {
        SDKUpgradeCtrl ctrl = new SDKUpgradeCtrl(activity);
        // No live entry.xml exists yet, so the read gives an empty string and getVersion falls
        // back to the built-in version.
        assertEquals("", liveVersion());
        assertEquals(SDKBuild.VERSION, ctrl.getVersion());
        writeEntry(live, "<upgrade/>");
        assertEquals("", liveVersion());
        assertEquals(SDKBuild.VERSION, ctrl.getVersion());
        writeEntry(live, "<entry ve=\"4.1.3\" />");
        assertEquals("4.1.3", ctrl.getVersion());
    }
}
