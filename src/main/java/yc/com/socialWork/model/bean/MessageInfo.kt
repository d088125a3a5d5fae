/*
 * Message entry filled by fastjson, where the JSON key hits maps to view and is_top maps to isTop;
 * title and id have no defaults, so they must be supplied.
 */
package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField

data class MessageInfo(var content: String? = null, var title: String,
                       @JSONField(name = "hits") var view: Int = 0, var url: String? = null,
                       var id: Int, @JSONField(name = "is_top") var isTop: Int = 0,
                       var add_time: Long = 0)
