/*
 * Runs a TextUniapp component and a PermissionModule in a plain Activity. One page instance, whose
 * context is this Activity, is shared by both. The component builds the content view, and each
 * lifecycle callback reaches it after the superclass call. Permission results reach the module.
 */
package com.lanvatro.example;

import android.app.Activity;
import android.os.Bundle;

import com.aliyun.player.aliyunlistplayer.TextUniapp;
import com.lanvatro.spermission.PermissionModule;

import io.dcloud.feature.uniapp.UniSDKInstance;

/** Does the uni-app runtime's part for the component and the module. */
public class ExampleActivity extends Activity {
    public TextUniapp component;
    public PermissionModule module;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UniSDKInstance instance = new UniSDKInstance(this);
        component = new TextUniapp(instance, null, null);
        // createView must run before onActivityCreate. It makes the host view that getHostView
        // later returns and that becomes this Activity's only content.
        setContentView(component.createView());
        component.onActivityCreate();
        module = new PermissionModule();
        module.mUniSDKInstance = instance;
    }

    @Override
    protected void onResume() {
        super.onResume();
        component.onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        component.onActivityPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        component.onActivityDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for every request code reach the module. The tests show that it answers only
        // code 0.
        module.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
