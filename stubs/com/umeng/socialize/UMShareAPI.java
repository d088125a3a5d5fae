// Stand-in for Umeng share's com.umeng.socialize.UMShareAPI (Umeng share is not served). Shares a web link by handing it to
// the QQ/WeChat app; with no such app on the device the share reports failure through onError, as the SDK does.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void shareWeb(Activity activity, SHARE_MEDIA media, String title, String url, String description, UMShareListener listener) {
        if (listener != null) listener.onStart(media);
        if (!isInstall(activity, media)) {
            if (listener != null) listener.onError(media, new Throwable("没有安装应用 " + media.getPackageName()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage(media.getPackageName())
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, description + " " + url);
        try {
            activity.startActivity(intent);
            if (listener != null) listener.onResult(media);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(media, e);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
