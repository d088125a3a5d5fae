/*
 * Holds one nullable url, null until set.
 */
package yc.com.socialWork.model.bean

/**
 * 上传头像后返回的图片地址
 */
class ImageCreateBean {
    var url: String? = null
}
