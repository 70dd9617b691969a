package com.obnonia.euroc.messenger.logic.infoadvertising.outscreen.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;

import com.StringLookup;

import java.lang.reflect.Method;

public class SettingsLauncher {
    private static final String settingsTag = StringLookup.decode("");


    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkAppOpAllowed(context, 24);
        }
        return true;
    }

    public static void launchByRomCode(Context context) {
        int code = readRomCode();
        if (code == 5) {
            openAppDetails(context);
        } else if (code == 6) {
            openVendorPermissionPage(context);
        } else if (code == 7) {
            openVendorBackgroundPage(context);
        } else if (code == 8) {
            openVendorAutostartPage(context);
        }
    }

    private static boolean canResolveIntent(Intent intent, Context context) {
        return intent != null && context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkAppOpAllowed(Context context, int op) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // hidden AppOpsManager method taking (op, uid, package name), called by reflection
                Method checkOp = AppOpsManager.class.getDeclaredMethod(StringLookup.decode(""), int.class, int.class, String.class);
                int mode = (int) checkOp.invoke(ops, op, Binder.getCallingUid(), context.getPackageName());
                return AppOpsManager.MODE_ALLOWED == mode;
            } catch (Exception e) {
            }
        }
        return false;
    }

    public static int readRomCode() {
        String rom = PropertyReader.get(StringLookup.decode(""));
        if (rom != null) {
            try {
                return Integer.parseInt(rom.substring(1));
            } catch (Exception e) {
            }
        }
        return -1;
    }

    public static void openAppDetails(Context context) {
        String packageName = context.getPackageName();
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts(StringLookup.decode(""), packageName, null));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(intent, context)) {
            context.startActivity(intent);
        }
    }

    public static void openVendorPermissionPage(Context context) {
        Intent intent = new Intent(StringLookup.decode(""));
        intent.setClassName(StringLookup.decode(""), StringLookup.decode(""));
        intent.putExtra(StringLookup.decode(""), context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(intent, context)) {
            context.startActivity(intent);
        }
    }

    public static void openVendorAutostartPage(Context context) {

        Intent intent = new Intent(StringLookup.decode(""));
        intent.setClassName(StringLookup.decode(""), StringLookup.decode(""));
        intent.putExtra(StringLookup.decode(""), context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(intent, context)) {
            context.startActivity(intent);
        } else {
            Intent i2 = new Intent(StringLookup.decode(""));
            i2.setPackage(StringLookup.decode(""));
            i2.putExtra(StringLookup.decode(""), context.getPackageName());
            i2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (canResolveIntent(i2, context)) {
                context.startActivity(i2);
            }
        }
    }

    public static void openVendorBackgroundPage(Context context) {
        Intent intent = new Intent(StringLookup.decode(""));
        intent.setClassName(StringLookup.decode(""), StringLookup.decode(""));
        intent.putExtra(StringLookup.decode(""), context.getPackageName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canResolveIntent(intent, context)) {
            context.startActivity(intent);
        }
    }

}
