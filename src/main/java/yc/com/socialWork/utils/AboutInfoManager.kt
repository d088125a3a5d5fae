/*
 * Keeps one shared AboutInfo, cached in memory and mirrored as a JSON string in the about_info
 * preference; reads parse that string once and reuse the result until set replaces it.
 */
package yc.com.socialWork.utils

import com.alibaba.fastjson.JSON
import app.base.log.AppLogger
import yc.com.socialWork.model.bean.AboutInfo

class AboutInfoManager private constructor() {

    private var aboutInfo: AboutInfo? = null
    var aboutInfoStr: String by Preference("about_info", "")

    companion object {
        val instance: AboutInfoManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AboutInfoManager()
        }
    }

    /**
     * Returns the cached object if present, otherwise parses the stored JSON; a parse failure is
     * logged and null is returned.
     */
    fun getAboutInfo(): AboutInfo? {
        if (aboutInfo != null) {
            return aboutInfo
        }
        try {
            aboutInfo = JSON.parseObject(aboutInfoStr, AboutInfo::class.java)
        } catch (e: Exception) {
            AppLogger.error("解析关于我们数据错误")
        }
        return aboutInfo
    }

    fun setAboutInfo(aboutInfo: AboutInfo?) {
        if (aboutInfo == null)
            this.aboutInfo = AboutInfo()
        else {
            this.aboutInfo = aboutInfo
            try {
                aboutInfoStr = JSON.toJSONString(aboutInfo)
            } catch (e: Exception) {
                AppLogger.error("保存关于我们数据错误 : " + e.message)
            }
        }
    }
}
