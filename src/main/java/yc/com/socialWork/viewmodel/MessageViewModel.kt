/*
 * Gives the UI message data through one LiveData of DataResult<MessageResult>, filled by
 * MessageRepository calls run inside launchRequest. Both fetch methods first set EmptyData, then
 * either a DataLoaded holding the detail or list result, or a CodeMessageError with the failure's
 * code and message. observeMessageState must be called before either fetch method.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.MessageRequest
import app.repository.MessageRepository
import app.result.DataResult
import app.result.MessageResult

class MessageViewModel : BaseViewModel<MessageRequest, MessageRepository>() {
    /**
     * Only observeMessageState creates this, so setting it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _messageState: MutableLiveData<DataResult<MessageResult>>

    override fun releaseResources() {

    }

    override fun createRepository(): MessageRepository {
        return MessageRepository()
    }

    fun getMessageDetailInfo(id: Int?) {
        // The id goes to the repository as given, null included; info is also null when repository
        // is null.
        _messageState.value = DataResult.EmptyData
        launchRequest({
            val info = repository?.fetchMessage(id)
            _messageState.value = DataResult.DataLoaded(MessageResult.MessageLoaded(info))
        }, { code, message ->
            _messageState.value = DataResult.CodeMessageError(code, message)
        })
    }

    fun observeMessageState(): LiveData<DataResult<MessageResult>> {
        if (!::_messageState.isInitialized) {
            _messageState = MutableLiveData()
        }
        return _messageState
    }

    fun getOfficialMessageList() {
        _messageState.value = DataResult.EmptyData
        launchRequest({
            val messages = repository?.fetchMessages()
            _messageState.value = DataResult.DataLoaded(MessageResult.MessageListLoaded(messages))
        },{ code, message ->
            _messageState.value = DataResult.CodeMessageError(code, message)
        })
    }
}
