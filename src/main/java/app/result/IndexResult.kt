/*
 * Results for the index screen: index data that is never null, plus reward and version info that
 * may be null.
 */
package app.result

import yc.com.socialWork.model.bean.IndexInfo
import yc.com.socialWork.model.bean.IndexRewardInfo
import yc.com.socialWork.model.bean.VersionInfo

sealed class IndexResult {
    class IndexLoaded(val index: IndexInfo) : IndexResult()
    class RewardLoaded(val reward: IndexRewardInfo?) : IndexResult()
    class VersionLoaded(val version: VersionInfo?) : IndexResult()
}
