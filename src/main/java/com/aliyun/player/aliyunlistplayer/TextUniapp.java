/*
 * Shows a red-on-white TextView on uni-app pages as a native component. Setting the tel property
 * from the page shows the number and fires an onTel event that carries it. The JS-callable
 * clearTel either fires a send event or replaces the text. The lifecycle overrides only call the
 * base class and then log.
 */
package com.aliyun.player.aliyunlistplayer;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.widget.TextView;

import io.dcloud.feature.uniapp.UniSDKInstance;
import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.ui.action.AbsComponentData;
import io.dcloud.feature.uniapp.ui.component.AbsVContainer;
import io.dcloud.feature.uniapp.ui.component.UniComponent;
import io.dcloud.feature.uniapp.ui.component.UniComponentProp;

import java.util.HashMap;
import java.util.Map;


public class TextUniapp extends UniComponent<TextView> {

    public TextUniapp(UniSDKInstance uniSDKInstance, AbsVContainer parent, AbsComponentData basicComponentData) {
        super(uniSDKInstance, parent, basicComponentData);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        Log.i("生命周期","onCreate");

    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
        Log.i("生命周期","onActivityCreate");
    }
    @Override
    protected TextView initComponentHostView(Context context) {
        // Builds the view that getHostView returns later, so setTel and clearTel both change this
        // TextView; size 20 is in scaled pixels.
        Log.i("生命周期","initComponentHostView");
        TextView textView = new TextView(context);
        textView.setTextSize(20);
        textView.setTextColor(Color.RED);
        textView.setBackgroundColor(Color.WHITE);
        return textView;
    }

    @Override
    protected void onFinishLayout() {
        super.onFinishLayout();
        Log.i("生命周期","onFinishLayout");

    }

    @UniComponentProp(name = "tel") //当属性变化时，调用setTel
    public void setTel(String tel) {
        Log.i("生命周期","setTel");
        getHostView().setText("tel: " + tel);
        // The value is nested under detail, so for tel 123 the page handler gets {detail: {tel:
        // 123}} while the view shows tel: 123.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> detailParams = new HashMap<>();
        detailParams.put("tel", tel);
        params.put("detail", detailParams);
        fireEvent("onTel", params);
    }
    // 默认在js线程，加了uiThread = true则在ui 线程执行
    @UniJSMethod(uiThread = true)
    public void clearTel(String text,int number) {
        Log.i("生命周期","清除数据");
        // text must not be null, since contains is called on it directly.
        if(text.contains("点击了清除")){
                // Text holding that phrase only fires send and leaves the shown text as it was.
                send();
        }else{
            // The number is appended with no separator, so text a and number 5 show a5.
            getHostView().setText( text + number);
        }
    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        Log.i("生命周期","onActivityResume（）");
    }

    @Override
    public void onActivityPause() {
        super.onActivityPause();
        Log.i("生命周期","onActivityPause（）");
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        Log.i("生命周期","onActivityDestroy（）");
    }
    /**
     * Fires send with no payload.
     */
    public void send(){
        fireEvent("send");
    }

}
