// Stand-in for the uni-app SDK's component data (the page's attributes of one component).
package io.dcloud.feature.uniapp.ui.action;

public abstract class AbsComponentData {
}
