/*
 * Carries string fields that default to empty, so it can be built with no arguments.
 */
package yc.com.socialWork.model.bean

data class AboutInfo (val email:String="",
                      val yonghu:String="",
                      val website:String="",
                      val qq_group:String="",
                      val yinsi:String=""){
    /**
     * Declared in the body, so left out of equals, hashCode, toString and copy.
     */
    var close_news = 0
    var kf_qq:String?=null
    var kf_wx:String?=null
    var qq_key:String?=null
}
