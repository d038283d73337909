/*
 * Robolectric tests of TextUniapp's view, lifecycle order and events. They read what it logs
 * through ShadowLog under the tags "生命周期" and "fireEvent". Events appear there because fireEvent
 * writes to the log.
 */
package com.lanvatro.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class TextUniappTest {
    private ActivityController<ExampleActivity> controller;
    private ExampleActivity activity;

    @Before
    public void start() {
        // The controller is kept so a test can drive pause, stop and destroy after setup.
        controller = Robolectric.buildActivity(ExampleActivity.class).setup();
        activity = controller.get();
    }

    static List<String> log(String tag) {
        // Only the messages are kept, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private String text() {
        return activity.component.getHostView().getText().toString();
    }

    @Test
    public void startShowsReadableTextAndPassesTheLifeCycleOn() {
        TextView view = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertSame(activity.component.getHostView(), view);
        assertEquals(20f, view.getTextSize(), 0f);
        assertEquals(Color.RED, view.getCurrentTextColor());
        // The background is checked only against red, so the red text stays visible.
        assertNotEquals(Color.RED, ((ColorDrawable) view.getBackground()).getColor());
        controller.pause().stop().destroy();
        // The first three entries come from createView. onActivityCreate and resume come from
        // setup, and pause and destroy come from the controller. stop leaves no entry because the
        // Activity does not pass onStop on.
        assertEquals(List.of("initComponentHostView", "onCreate", "onFinishLayout", "onActivityCreate",
                "onActivityResume（）", "onActivityPause（）", "onActivityDestroy（）"), log("生命周期"));
    }

    @Test
    public void telShowsTheNumberAndFiresOnTel() {
        activity.component.setTel("123");
        // "123" is shown as "tel: 123", and onTel carries it under detail.tel.
        assertEquals("tel: 123", text());
        assertEquals(List.of("onTel {detail={tel=123}}"), log("fireEvent"));
    }

    @Test
    public void clearTelShowsBothArgumentsOrFiresSend() {
        activity.component.clearTel("abc", 5);
        // Any other first argument is joined to the number: "abc" and 5 give "abc5".
        assertEquals("abc5", text());
        activity.component.clearTel("点击了清除", 5);
        // That exact first argument leaves the text unchanged and fires only "send".
        assertEquals("abc5", text());
        assertEquals(List.of("send"), log("fireEvent"));
    }
}
