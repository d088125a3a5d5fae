/*
 * Results holding either one message or a list of messages, each possibly null.
 */
package app.result

import yc.com.socialWork.model.bean.MessageInfo

sealed class MessageResult {
    class MessageLoaded(val message: MessageInfo?) : MessageResult()
    class MessageListLoaded(val messages: List<MessageInfo>?) : MessageResult()
}
