// Stand-in for youth banner 1.4 (com.youth.banner, not served in that API): click on a banner page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
