// Stand-in for the JVerification SDK (not served here): the look of the one-tap login page. The
// stand-in never shows that page, so the builder only records what it is given: each simple
// setting under its setter's name (e.g. "setNavText"), plus the privacy links and custom views.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JVerifyUIConfig {

    private final Map<String, Object> settings;
    private final List<PrivacyBean> privacyBeans;
    private final List<View> customViews;
    private final List<JVerifyUIClickCallback> customViewCallbacks;
    private final Toast hintToast;
    private final View loadingView;

    private JVerifyUIConfig(Builder b) {
        settings = Collections.unmodifiableMap(new LinkedHashMap<String, Object>(b.settings));
        privacyBeans = Collections.unmodifiableList(new ArrayList<PrivacyBean>(b.privacyBeans));
        customViews = Collections.unmodifiableList(new ArrayList<View>(b.customViews));
        customViewCallbacks = Collections.unmodifiableList(new ArrayList<JVerifyUIClickCallback>(b.customViewCallbacks));
        hintToast = b.hintToast;
        loadingView = b.loadingView;
    }

    /** The recorded settings, keyed by setter name; two-value setters hold a List. */
    public Map<String, Object> getSettings() {
        return settings;
    }

    public List<PrivacyBean> getPrivacyBeans() {
        return privacyBeans;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public List<JVerifyUIClickCallback> getCustomViewCallbacks() {
        return customViewCallbacks;
    }

    public Toast getHintToast() {
        return hintToast;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public static class Builder {

        private final Map<String, Object> settings = new LinkedHashMap<String, Object>();
        private final List<PrivacyBean> privacyBeans = new ArrayList<PrivacyBean>();
        private final List<View> customViews = new ArrayList<View>();
        private final List<JVerifyUIClickCallback> customViewCallbacks = new ArrayList<JVerifyUIClickCallback>();
        private Toast hintToast;
        private View loadingView;

        public Builder() {
        }

        private Builder put(String name, Object value) {
            settings.put(name, value);
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return put("setNavHidden", value);
        }

        public Builder setNavColor(int value) {
            return put("setNavColor", value);
        }

        public Builder setNavText(String value) {
            return put("setNavText", value);
        }

        public Builder setLogoImgPath(String value) {
            return put("setLogoImgPath", value);
        }

        public Builder setLogoHeight(int value) {
            return put("setLogoHeight", value);
        }

        public Builder setLogoWidth(int value) {
            return put("setLogoWidth", value);
        }

        public Builder setNumberColor(int value) {
            return put("setNumberColor", value);
        }

        public Builder setNumberSize(int value) {
            return put("setNumberSize", value);
        }

        public Builder setLogBtnText(String value) {
            return put("setLogBtnText", value);
        }

        public Builder setLogBtnTextColor(int value) {
            return put("setLogBtnTextColor", value);
        }

        public Builder setLogBtnImgPath(String value) {
            return put("setLogBtnImgPath", value);
        }

        public Builder setNavReturnImgPath(String value) {
            return put("setNavReturnImgPath", value);
        }

        public Builder setNavReturnBtnHeight(int value) {
            return put("setNavReturnBtnHeight", value);
        }

        public Builder setNavReturnBtnWidth(int value) {
            return put("setNavReturnBtnWidth", value);
        }

        public Builder setCheckedImgPath(String value) {
            return put("setCheckedImgPath", value);
        }

        public Builder setUncheckedImgPath(String value) {
            return put("setUncheckedImgPath", value);
        }

        public Builder setPrivacyState(boolean value) {
            return put("setPrivacyState", value);
        }

        public Builder setPrivacyCheckboxHidden(boolean value) {
            return put("setPrivacyCheckboxHidden", value);
        }

        public Builder setPrivacyCheckboxSize(int value) {
            return put("setPrivacyCheckboxSize", value);
        }

        public Builder setSloganBottomOffsetY(int value) {
            return put("setSloganBottomOffsetY", value);
        }

        public Builder setSloganTextSize(int value) {
            return put("setSloganTextSize", value);
        }

        public Builder setSloganTextColor(int value) {
            return put("setSloganTextColor", value);
        }

        public Builder setPrivacyOffsetX(int value) {
            return put("setPrivacyOffsetX", value);
        }

        public Builder setPrivacyOffsetY(int value) {
            return put("setPrivacyOffsetY", value);
        }

        public Builder setPrivacyTextCenterGravity(boolean value) {
            return put("setPrivacyTextCenterGravity", value);
        }

        public Builder setPrivacyTextSize(int value) {
            return put("setPrivacyTextSize", value);
        }

        public Builder setPrivacyWithBookTitleMark(boolean value) {
            return put("setPrivacyWithBookTitleMark", value);
        }

        public Builder setNeedStartAnim(boolean value) {
            return put("setNeedStartAnim", value);
        }

        public Builder setNeedCloseAnim(boolean value) {
            return put("setNeedCloseAnim", value);
        }

        public Builder setAppPrivacyNavTitle1(String value) {
            return put("setAppPrivacyNavTitle1", value);
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return put("setAppPrivacyColor", Arrays.<Object>asList(baseColor, linkColor));
        }

        public Builder setPrivacyText(String prefix, String suffix) {
            return put("setPrivacyText", Arrays.<Object>asList(prefix, suffix));
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return put("setAppPrivacyOne", Arrays.<Object>asList(name, url));
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return put("setAppPrivacyTwo", Arrays.<Object>asList(name, url));
        }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> beans) {
            privacyBeans.clear();
            if (beans != null) {
                privacyBeans.addAll(beans);
            }
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            put("enableHintToast", enable);
            hintToast = enable ? toast : null;
            return this;
        }

        public Builder setLoadingView(View view, Animation animation) {
            loadingView = view;
            return put("setLoadingView", animation);
        }

        /**
         * The finishOnClick argument is ignored in this stub: only the view and its callback are
         * kept, in matching positions of the two lists. In the JVerification SDK, that flag
         * decides whether a click on the custom view also closes the login page.
         */
        public Builder addCustomView(View view, boolean finishOnClick, JVerifyUIClickCallback callback) {
            customViews.add(view);
            customViewCallbacks.add(callback);
            return this;
        }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig(this);
        }
    }
}
