/*
 * Immutable callback fields, plus one token that can be set later.
 */
package yc.com.socialWork.model.bean

/**
 * <pre>
 *     desc   : 阿里一键登录prefetchMobileNumber成功回调参数
</pre> *
 */

data class PhoneTokenInfo(val requestId: String, val requestCode:Int, val carrierFailedResultData: String,
                          val code: String, val msg: String, val vendorName: String){
    /**
     * It is declared outside the constructor, so the generated equals, hashCode, toString and copy
     * all ignore it.
     */
    var token: String? = null
}
