/*
 * Sends the user to the screen where this app's permissions can be changed.
 */
package com.lanvatro.spermission.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionUtils {

    /**
     * 前往本应用的权限设置：手机有 MIUI 权限编辑器时打开它，否则打开系统的应用详情页
     *
     * @param activity 当前页面
     */
    public static void gotoMiuiPermission(Activity activity) {
        String packageName = activity.getPackageName();
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.putExtra("extra_pkgname", packageName);
        // resolveActivity gives null when no installed activity handles the MIUI action. The app
        // details screen is then opened for a "package:" URI built from this app's package name.
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        }
        // Starting from the Activity keeps the settings screen in the caller's task.
        activity.startActivity(intent);
    }
}
