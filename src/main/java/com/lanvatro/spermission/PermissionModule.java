/*
 * Exposes Android runtime permission checks and requests to uni-app JavaScript. getPermissionList
 * maps short keywords to one or more Android permission names. checkPermission answers
 * synchronously with an "allow" flag. requestPermission stores the JS callback and asks the
 * system; onRequestPermissionsResult later answers that stored callback with a "success" flag.
 * Both use request code 0, the only code the result handler acts on.
 */
package com.lanvatro.spermission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.lanvatro.spermission.utils.PermissionUtils;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.bridge.UniJSCallback;
import io.dcloud.feature.uniapp.common.UniModule;

public class PermissionModule extends UniModule {

    /**
     * Holds the callback from the most recent requestPermission call, and each new call replaces
     * it. Overlapping requests therefore answer only the latest caller.
     */
    private UniJSCallback reqPermissionCallBack;

    /**
     * 检查权限
     *
     * @param permission 权限关键字
     * @return JSONObject
     */
    @UniJSMethod(uiThread = false)
    public JSONObject checkPermission(String permission) {
        JSONObject jsonObject = new JSONObject();
        boolean result = false;
        String[] permissionArray = getPermissionList(permission);
        Log.i("检查的第一个权限：" ,permission);
        //循环所有的权限，其中一个权限没有就会返回结果false
        for (int i = 0; i < permissionArray.length; i++) {
            // The result ends true only when every entry is granted. For example, "contact" with
            // READ granted and WRITE denied is set true, then false, and the loop stops.
            if (ContextCompat.checkSelfPermission(mUniSDKInstance.getContext(), permissionArray[i]) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        jsonObject.put("allow", result);
        // Indexing element 0 relies on getPermissionList always returning at least one name.
        Log.i("权限："+permission+":"+permissionArray[0], result?"有权限" : "无权限");
        return jsonObject;
    }

    /**
     * 请求权限
     *
     * @param permission 权限关键字
     */
    @UniJSMethod(uiThread = true)
    public void requestPermission(String permission, UniJSCallback callback) {
        this.reqPermissionCallBack = callback;
        String[] permissionArray = getPermissionList(permission);
        // Casts the instance context to Activity. Request code 0 must match the check in
        // onRequestPermissionsResult, or the stored callback is never invoked.
        ActivityCompat.requestPermissions((Activity) mUniSDKInstance.getContext(), permissionArray, 0);
    }

    /**
     * 前往权限设置界面
     */
    @UniJSMethod(uiThread = true)
    public void gotoSetting() {
        Log.i("tag", "前往权限设置：");
        PermissionUtils.gotoMiuiPermission((Activity) mUniSDKInstance.getContext());
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions  权限列表
     * @param grantResults 结果列表
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 0) {
            JSONObject jsonObject = new JSONObject();
            // 任意一条被拒绝即返回失败
            for (int i = 0; i < permissions.length; i++) {
                // grantResults is read in step with permissions by the same index, and the first
                // denial ends the handler with success false.
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    // 请求失败
                    jsonObject.put("success", false);
                    if (reqPermissionCallBack != null) {
                        reqPermissionCallBack.invoke(jsonObject);
                    }
                    return;
                }
            }
            // With an empty permissions array, no callback is invoked at all. This is the case the
            // framework reports when a request is cancelled.
            if (permissions.length > 0) {
                // 全部请求成功
                jsonObject.put("success", true);
                if (reqPermissionCallBack != null) {
                    reqPermissionCallBack.invoke(jsonObject);
                }
            }
        }
    }

    /**
     * 获取权限名称全拼
     *
     * @param permission 权限关键字
     * @return 完整权限名数组，未知关键字原样返回
     */
    private String[] getPermissionList(String permission) {
        // Unknown keywords keep this single-element default, so a full name such as
        // "android.permission.CAMERA" passes through unchanged.
        String[] result = {permission};
        switch (permission) {
            case "camera":
                result = new String[]{"android.permission.CAMERA"};
                break;
            case "location":
                result = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                break;
            case "record":
                result = new String[]{"android.permission.RECORD_AUDIO"};
                break;
            case "contact":
                // Grouped keywords expand to several permissions, and all of them must be granted
                // for checkPermission or requestPermission to report true.
                result = new String[]{"android.permission.READ_CONTACTS", "android.permission.WRITE_CONTACTS"};
                break;
            case "calendar":
                result = new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"};
                break;
            case "photoLibrary":
                result = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                break;
        }
        return result;
    }
}
