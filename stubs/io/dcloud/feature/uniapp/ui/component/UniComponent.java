// Stand-in for the uni-app SDK's component base class. The host builds the view with createView() and
// passes the Activity's life cycle on; fireEvent hands an event to the page, which here is the log.
package io.dcloud.feature.uniapp.ui.component;

import android.content.Context;
import android.util.Log;
import android.view.View;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;

import java.util.Map;

public abstract class UniComponent<T extends View> {
    private final UniSDKInstance instance;
    private T hostView;

    public UniComponent(UniSDKInstance instance, AbsVContainer parent, AbsComponentData data) {
        this.instance = instance;
    }

    protected abstract T initComponentHostView(Context context);

    public T createView() {
        hostView = initComponentHostView(instance.getContext());
        onCreate();
        onFinishLayout();
        return hostView;
    }

    public T getHostView() {
        return hostView;
    }

    public void fireEvent(String type) {
        Log.i("fireEvent", type);
    }

    public void fireEvent(String type, Map<String, Object> params) {
        Log.i("fireEvent", type + " " + params);
    }

    protected void onCreate() {
    }

    protected void onFinishLayout() {
    }

    public void onActivityCreate() {
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityDestroy() {
    }
}
