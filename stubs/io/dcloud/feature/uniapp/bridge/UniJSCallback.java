// Stand-in for the uni-app SDK's callback that hands a result back to the page's JavaScript.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
