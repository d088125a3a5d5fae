/*
 * Person record in which nick_name, face and be_mobile may be null.
 */
package yc.com.socialWork.model.bean

data class RewardPersonInfo(val nick_name: String?, val status: Int, val face: String?, val be_mobile: String?)
