// Stand-in for the uni-app SDK's mark of a method that the page's JavaScript may call.
package io.dcloud.feature.uniapp.annotation;

public @interface UniJSMethod {
    boolean uiThread() default false;
}
