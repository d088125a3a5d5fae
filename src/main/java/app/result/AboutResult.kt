/*
 * Sealed results for the about screen, each holding info or version data that may be null.
 */
package app.result

import yc.com.socialWork.model.bean.AboutInfo
import yc.com.socialWork.model.bean.VersionInfo

sealed class AboutResult {
    class AboutLoaded(val about: AboutInfo?) : AboutResult()
    class AboutVersionLoaded(val version: VersionInfo?) : AboutResult()
}
