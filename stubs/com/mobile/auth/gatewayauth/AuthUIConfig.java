// Stand-in for Aliyun one-click phone login (com.mobile.auth, not served): look of the authorisation page,
// which this stand-in never shows (the one-click environment is reported unavailable).
package com.mobile.auth.gatewayauth;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {

    private AuthUIConfig() {
    }

    public static class Builder {
        public Builder setStatusBarUIFlag(int flag) { return this; }
        public Builder setStatusBarColor(int color) { return this; }
        public Builder setSloganText(String text) { return this; }
        public Builder setSloganTextColor(int color) { return this; }
        public Builder setSloganTextSizeDp(int size) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavColor(int color) { return this; }
        public Builder setNavReturnHidden(boolean hidden) { return this; }
        public Builder setNavReturnImgPath(String path) { return this; }
        public Builder setNavReturnImgWidth(int width) { return this; }
        public Builder setNavReturnImgHeight(int height) { return this; }
        public Builder setNavReturnScaleType(ImageView.ScaleType scaleType) { return this; }
        public Builder setLogoImgPath(String path) { return this; }
        public Builder setLogoImgDrawable(Drawable drawable) { return this; }
        public Builder setLogoWidth(int width) { return this; }
        public Builder setLogoHeight(int height) { return this; }
        public Builder setLogoScaleType(ImageView.ScaleType scaleType) { return this; }
        public Builder setNumberSizeDp(int size) { return this; }
        public Builder setNumberColor(int color) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnWidth(int width) { return this; }
        public Builder setLogBtnHeight(int height) { return this; }
        public Builder setLogBtnTextSizeDp(int size) { return this; }
        public Builder setLogBtnToastHidden(boolean hidden) { return this; }
        public Builder setSwitchAccText(String text) { return this; }
        public Builder setSwitchAccTextColor(int color) { return this; }
        public Builder setSwitchAccTextSizeDp(int size) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyBefore(String text) { return this; }
        public Builder setCheckboxHidden(boolean hidden) { return this; }
        public Builder setCheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setUncheckedImgDrawable(Drawable drawable) { return this; }
        public Builder setCheckBoxWidth(int width) { return this; }
        public Builder setCheckBoxHeight(int height) { return this; }

        /**
         * Every setter in this stub ignores its argument and only returns the builder, so create
         * gives a config carrying none of the chosen settings, unlike the real SDK builder, which
         * keeps them to style its authorisation page.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
