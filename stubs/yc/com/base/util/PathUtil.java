// Stand-in for the maker's yc.com.base.util.PathUtil (yc.com.base is not published): OkDownloadManager's download dir.
package yc.com.base.util;

import android.content.Context;

import java.io.File;

public class PathUtil {

    /** Makes (if needed) the directory {@code sub} under the app's files dir and returns its path. */
    public static String createDir(Context context, String sub) {
        File dir = new File(context.getFilesDir(), sub);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
