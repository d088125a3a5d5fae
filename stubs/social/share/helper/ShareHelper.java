// Stand-in for the maker's share library social.share.helper.ShareHelper (not published): keeps the listener set for the
// current activity and hands each web share on to the Umeng share stand-in.
package social.share.helper;

import android.app.Activity;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareHelper {
    private static final ShareHelper INSTANCE = new ShareHelper();
    private Activity activity;
    private UMShareListener listener;

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    public void setShareListener(Activity activity, UMShareListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void shareWeb(String title, String url, String description, int thumbRes, SHARE_MEDIA media) {
        UMShareAPI.get(activity).shareWeb(activity, media, title, url, description, listener);
    }
}
