/*
 * Robolectric tests that drive PermissionModule through ExampleActivity. Grants are set on the
 * shadow application. Requests and started intents are read from the shadow activity. Results are
 * fed back through the Activity's own callback, so they pass the same route as on a device.
 */
package com.lanvatro.example;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowResolveInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionModuleTest {
    private ExampleActivity activity;

    @Before
    public void start() {
        // setup() runs create, start and resume, so module and component already exist when each
        // test starts.
        activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
    }

    private Object allow(String permission) {
        // checkPermission returns a map, and only its "allow" entry is compared.
        return activity.module.checkPermission(permission).get("allow");
    }

    @Test
    public void checkPermissionAllowsOnlyWhenEveryMappedPermissionIsGranted() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_CONTACTS");
        // With only READ_CONTACTS granted, "contact" is still refused while the raw name is
        // allowed. The group name therefore needs more than this one permission.
        assertEquals(false, allow("contact"));
        assertEquals(true, allow("android.permission.READ_CONTACTS"));
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_CONTACTS");
        // Once WRITE_CONTACTS is granted too, every permission that "contact" covers is held, and
        // it is allowed.
        assertEquals(true, allow("contact"));
    }

    @Test
    public void requestPermissionAsksWithCodeZeroAndAnswersOnlyIt() {
        List<Object> answers = new ArrayList<>();
        // The callback records each answer in order, so extra or missing answers show up in the
        // final string.
        activity.module.requestPermission("calendar", answers::add);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        String[] asked = request.requestedPermissions;
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{"android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"}, asked);
        // Request code 1 is ignored, even though every permission in it was granted.
        activity.onRequestPermissionsResult(1, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        // Code 0 with empty arrays also gives no answer.
        activity.onRequestPermissionsResult(0, new String[0], new int[0]);
        // One denied permission out of two gives success false. The same callback then answers
        // again on the next result, so the module keeps it after its first use.
        activity.onRequestPermissionsResult(0, asked, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED});
        activity.onRequestPermissionsResult(0, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("[{\"success\":false}, {\"success\":true}]", answers.toString());
    }

    @Test
    public void gotoSettingOpensTheMiuiEditorWhereThereIsOneElseAppDetails() {
        activity.module.gotoSetting();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // By default nothing resolves the MIUI action, so the fallback to app details is taken.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:" + activity.getPackageName(), started.getDataString());
        // Registering a handler for the MIUI action makes resolveActivity non-null, so the editor
        // is opened with the package name as an extra.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent("miui.intent.action.APP_PERM_EDITOR"),
                ShadowResolveInfo.newResolveInfo("editor", "com.miui.securitycenter", "PermissionsEditorActivity"));
        activity.module.gotoSetting();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals("miui.intent.action.APP_PERM_EDITOR", started.getAction());
        assertEquals(activity.getPackageName(), started.getStringExtra("extra_pkgname"));
    }
}
