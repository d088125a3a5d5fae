/*
 * Process-wide mutable settings held in a singleton object.
 */
package yc.com.socialWork.model.bean

object Constants{
    var APP_ID: String? =""
    var ALI_PHONE_SDK_APPID = "YOUR_ALI_PHONE_SDK_APPID"
}
