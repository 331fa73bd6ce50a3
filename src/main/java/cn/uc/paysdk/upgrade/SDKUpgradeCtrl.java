package cn.uc.paysdk.upgrade;

import android.app.Activity;
import android.text.TextUtils;

import cn.uc.paysdk.common.CommonVars;
import cn.uc.paysdk.common.utils.VersionUtil;
import cn.uc.paysdk.dex.JarEntryParser;
import cn.uc.paysdk.face.commons.SDKBuild;
import cn.uc.paysdk.setting.SdkPreference;
import cn.uc.paysdk.utils.SDKLog;

import java.io.File;

/**
 * Swaps a downloaded SDK copy in the temp folder into the files folder when its entry.xml version
 * is newer.
 */
public class SDKUpgradeCtrl {
    public static final String ENTRY_XML = "entry.xml";
    public static final String ASSETS_UCPAYSDK = "UCPaySDK";
    public static final String jarFoldername = "jars";
    private static final String ucpaysdk = "ucpaysdk";
    private static final String TEMP_FOLDER = "temp";
    private final String mTempFolder;
    private final String mTempSDKFolder;
    private final String mTempEntryXmlPath;
    private final String mFilesSDKFolder;
    private final String mFilesEntryXmlPath;
    private final static String TAG = "SDKUpgradeCtrl";
    private final Activity mActivity;

    public SDKUpgradeCtrl(Activity activity) {
        this.mActivity = activity;
        // Temp layout is files/ucpaysdk/temp/UCPaySDK/jars/entry.xml; the live copy sits at
        // files/UCPaySDK/jars/entry.xml.
        this.mTempFolder = this.mActivity.getFilesDir() + File.separator
                + ucpaysdk + File.separator + TEMP_FOLDER;
        this.mTempSDKFolder = this.mTempFolder + File.separator
                + ASSETS_UCPAYSDK;
        this.mTempEntryXmlPath = this.mTempSDKFolder + File.separator
                + jarFoldername + File.separator + ENTRY_XML;
        // The live folder is one level above the ucpaysdk folder, so deleting the temp folder
        // never touches it.
        this.mFilesSDKFolder = this.mActivity.getFilesDir().getAbsolutePath()
                + File.separator + ASSETS_UCPAYSDK;
        this.mFilesEntryXmlPath = this.mFilesSDKFolder + File.separator
                + jarFoldername + File.separator + ENTRY_XML;
    }

    /**
     * 删除文件
     * 
     * @param fileName
     *            路径
     */
    public static void delete(String fileName) {
        // Deletes recursively, children first, because File.delete fails on a directory that is
        // not empty.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        File file = new File(fileName);
        if (file == null) {
            return;
        }
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    delete(files[i].toString());
                }
            }
            file.delete();
        }
    }

    /**
     * Returns "" when the file is missing or cannot be parsed, so callers treat "" as no version.
     */
    public static String getEntryVersion(String entryPath) {
        if (!new File(entryPath).exists()) {
            return "";
        }
        JarEntryParser parser = new JarEntryParser();
        try {
            parser.parser(entryPath);
            return parser.getVE();
        } catch (Throwable e) {
            e.printStackTrace();
            SDKLog.e(TAG, 5027,
                    "xml parse失败：" + entryPath + " error:" + e.getMessage());
            return "";
        }
    }

    /**
     * 检查是否有新版本已下载在temp文件夹, 有则进行删除原文件夹,并重命名temp文件夹作为正式文件夹。
     */
    public void checkDownloaded() {
        boolean keepTemp = false;
        try {
            // 获取当前版本号
            String fversion = getEntryVersion(this.mFilesEntryXmlPath);
            // Raises CommonVars.SDK_VERSION to the installed version only if that is newer; it is
            // never lowered here.
            if (!TextUtils.isEmpty(fversion)) {
                // 更新版本号
                if (VersionUtil.versionCompare(fversion,
                        CommonVars.SDK_VERSION) > 0) {
                    CommonVars.SDK_VERSION = fversion;
                }
            }
            File downloadTemp = new File(this.mTempFolder);
            if (!downloadTemp.exists()) {
                SDKLog.d(TAG, "jar文件夹不存在, 不需要做文件夹替换操作");
                return;
            }
            // 获取新版本号
            String sversion = getEntryVersion(this.mTempEntryXmlPath);
            SDKLog.d(TAG, "检查版本, 当前版本号:" + fversion + ",新版本号:"
                    + sversion);
            // An empty or unreadable temp version, or one not above the current, leaves the live
            // folder untouched.
            if (!TextUtils.isEmpty(sversion)) {
                if (VersionUtil.versionCompare(sversion, fversion) > 0) {
                    SDKLog.d(TAG, "新版本号，大于当前版本号，执行文件夹重命名操作");
                    // Until the rename succeeds the temp copy is the only whole one, so it is kept.
                    keepTemp = true;
                    // 删除老的jar文件夹
                    delete(mFilesSDKFolder);
                    // 重命名
                    File src = new File(this.mTempSDKFolder);
                    File dest = new File(this.mFilesSDKFolder);
                    // A failed rename keeps the temp copy, preferences and version for the next
                    // check.
                    boolean renamed = src.renameTo(dest);
                    SDKLog.d(TAG, "重命名文件夹" + (renamed ? "成功" : "失败") + " src:"
                            + mTempSDKFolder + "  dest" + this.mFilesSDKFolder);
                    if (!renamed) {
                        return;
                    }
                    keepTemp = false;

                    // 清理所有数据(发生升级需要清理数据)
                    SdkPreference.clearData();

                    // 更新版本号
                    CommonVars.SDK_VERSION = sversion;
                }
            }
        } catch (Exception e) {
            // Any error still falls through to finally, which removes the temp folder unless it
            // holds the only whole copy.
            SDKLog.e(TAG, 5026, "检查升级失败!"
                    + e.getMessage());
        } finally {
            if (!keepTemp) {
                delete(mTempFolder);
            }
        }
    }

    /**
     * Reads the installed entry.xml each call and falls back to the built-in version string.
     */
    public String getVersion() {
        String version = getEntryVersion(this.mFilesEntryXmlPath);
        if (TextUtils.isEmpty(version)) {
            return SDKBuild.VERSION;
        }
        return version;
    }
}
