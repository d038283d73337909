// Stand-in for the uni-app SDK's mark of a setter that takes a page property.
package io.dcloud.feature.uniapp.ui.component;

public @interface UniComponentProp {
    String name();
}
