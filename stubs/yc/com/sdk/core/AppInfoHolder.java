// Stand-in for the maker's SDK yc.com.sdk AppInfoHolder (not available): the app's version, its install channel (from the
// channel file packed in the apk) and a device uuid kept in the app's preferences once the user has agreed.
package yc.com.sdk.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.json.JSONObject;

import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import yc.com.sdk.utils.ChannelConfigReader;

public class AppInfoHolder {
    private static final AppInfoHolder INSTANCE = new AppInfoHolder();

    public ChannelInfo channelInfo;
    public AppInfo versionInfo;
    public String uuid = "";

    public static AppInfoHolder get() {
        return INSTANCE;
    }

    public static AppInfoHolder getInstance() {
        return INSTANCE;
    }

    public void setup(Context context, boolean agreed) {
        versionInfo = getAppInfo(context);
        channelInfo = readChannel(context);
        if (agreed) {
            SharedPreferences sp = context.getSharedPreferences("app_info_holder", Context.MODE_PRIVATE);
            uuid = sp.getString("uuid", "");
            if (uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString();
                sp.edit().putString("uuid", uuid).apply();
            }
        }
    }

    public AppInfo getAppInfo(Context context) {
        AppInfo info = new AppInfo();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            info.versionCode = packageInfo.versionCode;
            info.versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info;
    }

    private ChannelInfo readChannel(Context context) {
        try (ZipFile zipFile = new ZipFile(context.getApplicationInfo().sourceDir)) {
            ZipEntry entry = zipFile.getEntry("META-INF/channelconfig.json");
            if (entry == null) {
                return null;
            }
            JSONObject json = new JSONObject(ChannelConfigReader.read(zipFile.getInputStream(entry)));
            ChannelInfo channel = new ChannelInfo();
            channel.agent_id = json.optString("agent_id", null);
            channel.from_id = json.optString("from_id", null);
            channel.author = json.optString("author", null);
            return channel;
        } catch (Exception e) {
            return null;
        }
    }

    public static class AppInfo {
        public int versionCode;
        public String versionName;
    }

    public static class ChannelInfo {
        public String agent_id;
        public String from_id;
        public String author;
    }
}
