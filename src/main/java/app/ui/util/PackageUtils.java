/*
 * Wraps PackageManager lookups and APK installation for the app. The installed-package lookup, the
 * archive lookup and installApk first pass the context through isContextUnusable, which accepts
 * only an Activity that is neither finishing nor destroyed; otherwise they return null or do
 * nothing. installApk turns the file into a URI through getFileUri, which picks a FileProvider
 * content URI from Android 7.0 on and a plain file URI before, then starts a view intent for the
 * package-archive MIME type.
 */
package app.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

public class PackageUtils {

    public static PackageInfo getPackageInfo(Context ctx, String packageName) {
        // Returns null for an unusable context, an empty name, or a package that is not installed.
        if (isContextUnusable(ctx) || TextUtils.isEmpty(packageName)) return null;
        PackageInfo packageInfo = null;
        // Lookups are serialized on the class lock, so only one runs at a time.
        synchronized (PackageUtils.class) {
            try {
                packageInfo = ctx.getPackageManager().getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        return packageInfo;
    }

    public static PackageInfo getArchivePackageInfo(Context ctx, File apk) {
        if (isContextUnusable(ctx)) return null;
        PackageInfo packageInfo = null;
        try {
            // Parses the APK file at its path without installing it; any failure is printed and
            // null returned.
            packageInfo = ctx.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getArchivePackageName(Context ctx, File apk) {
        PackageInfo packageInfo = getArchivePackageInfo(ctx, apk);
        String name = "";
        // Falls back to an empty string when the archive cannot be read or has no package name.
        if (packageInfo != null && packageInfo.packageName != null) name = packageInfo.packageName;
        return name;
    }

    public static Uri getFileUri(Context ctx, File file) {
        // From API 24 on, handing a file URI to another app throws, so a content URI is used
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileProviderUri(ctx, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    public static Uri getFileProviderUri(Context ctx, File file) {
        // The authority must match a FileProvider declared by the app, or getUriForFile throws
        // IllegalArgumentException.
        String id = ctx.getPackageName() + ".ui.providers.ImageFileProvider";
        return FileProvider.getUriForFile(ctx, id, file);
    }

    public static void installApk(Context context, File apk) {
        if (isContextUnusable(context)) return;
        Uri uri;
        uri = getFileUri(context, apk);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The read grant lets the installer open the content URI; NEW_TASK allows starting it from
        // any context.
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(installIntent);
    }

    // Only a live Activity counts as usable; any other context is rejected.
    public static boolean isContextUnusable(Context ctx){
      boolean unusable=true;
        // Any non-Activity context keeps the default of true and is treated as unusable.
        if(ctx instanceof Activity){
            Activity activity= (Activity) ctx;
            unusable=activity.isFinishing();
            // Activity.isDestroyed exists only from API 17, so the call sits behind an SDK check.
            if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR1){
                unusable=unusable||activity.isDestroyed();
            }
        }
        return unusable;
    }
}
