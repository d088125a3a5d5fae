/*
 * Wraps one mutable token string; equality compares the token value.
 */
package yc.com.socialWork.model.bean

data class UserToken(var token: String)
