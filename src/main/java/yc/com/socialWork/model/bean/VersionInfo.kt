/*
 * Mutable app version descriptor; fastjson maps update_content, down_url and force_update onto
 * differently named properties.
 */
package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField

class VersionInfo {

    var id: Int? = null
    var version_code: Int = 0
    var version_name: String? = null
    var upd_time: Long = 0
    var size: String? = null
    @JSONField(name = "update_content")
    var desp: String? = null
    var offsetSize: Long = 0
    @JSONField(name = "down_url")
    var downurl: String = ""//下载地址
    var totalSize: Long = 1//apk总大小

    /**
     * Read from force_update as an Int, not a Boolean.
     */
    @JSONField(name = "force_update")
    var mustUpdate: Int = 0 // 是否强制更新
    var status: Int = 1
}
