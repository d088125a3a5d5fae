// Stand-in for the maker's social.share library (not available): the QQ/WeChat keys and file provider the share helper uses,
// registered once at start.
package social.share.core;

import android.content.Context;

public class ShareConfig {
    private static ShareConfig current;

    public final String qqAppId;
    public final String qqAppKey;
    public final String wechatAppId;
    public final String wechatAppSecret;
    public final String fileProvider;

    private ShareConfig(Builder builder) {
        qqAppId = builder.qqAppId;
        qqAppKey = builder.qqAppKey;
        wechatAppId = builder.wechatAppId;
        wechatAppSecret = builder.wechatAppSecret;
        fileProvider = builder.fileProvider;
    }

    public static ShareConfig getCurrent() {
        return current;
    }

    public static class Builder {
        private String qqAppId;
        private String qqAppKey;
        private String wechatAppId;
        private String wechatAppSecret;
        private String fileProvider;

        public Builder qq(String appId, String appKey) {
            qqAppId = appId;
            qqAppKey = appKey;
            return this;
        }

        public Builder wechat(String appId, String appSecret) {
            wechatAppId = appId;
            wechatAppSecret = appSecret;
            return this;
        }

        public Builder fileProvider(String authority) {
            fileProvider = authority;
            return this;
        }

        public ShareConfig build() {
            return new ShareConfig(this);
        }

        public void register(Context context) {
            current = build();
        }
    }
}
