/*
 * Builds, once per process, a list of every installed package whose system flag is clear. The
 * singleton keeps the first Context it is given, and the list is read only in the constructor.
 * Apps installed or removed later do not appear until the process restarts.
 */
package com.melsaro.bean;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppLoader {
    /**
     * Lazily created by getInstance and never reset, so the list in apps is a snapshot.
     */
    private static InstalledAppLoader instance = null;
    private Context context;
    public ArrayList<AppInfo> apps;

    public InstalledAppLoader(Context context) {
        this.context = context;
        apps = loadInstalledApps(true);
    }

    /**
     * Not synchronized; the first caller's Context is kept for the life of the process.
     */
    public static InstalledAppLoader getInstance(Context context) {
        if (instance == null) {
            instance = new InstalledAppLoader(context);
        }
        return instance;
    }

    /**
     * 获取手机安装的APK，系统Apps除外
     *
     * @param getSysPackages 未使用
     */
    private ArrayList<AppInfo> loadInstalledApps(boolean getSysPackages) {
        ArrayList<AppInfo> apps = new ArrayList<AppInfo>();
        // Flags 0 requests only the basic PackageInfo fields, which is all this loop reads.
        List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            // FLAG_SYSTEM is a single bit, so the AND is either 0 or that bit; for example, a user
            // app gives 0 and is kept, while a preinstalled app gives a non-zero value and is
            // skipped.
            if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                AppInfo newInfo = new AppInfo();
                // loadLabel and loadIcon query the package manager for each kept app, so the
                // constructor costs grow with the number of installed apps.
                newInfo.setAppName(p.applicationInfo.loadLabel(context.getPackageManager()).toString());
                newInfo.setPackageName(p.packageName);
                newInfo.setVersionName(p.versionName);
                newInfo.setVersionCode(p.versionCode);
                newInfo.setIcon(p.applicationInfo.loadIcon(context.getPackageManager()));
                apps.add(newInfo);
            }
        }

        return apps;
    }
}
