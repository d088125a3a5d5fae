/*
 * Provides a shared base for view models that lazily build one repository per instance, run
 * suspend requests in the view model's coroutine scope and send coded failures to a callback.
 * Subclasses supply createRepository and releaseResources. When the view model is cleared, the
 * repository is released first and the subclass resources after it.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.net.api.RemoteApi
import kotlinx.coroutines.launch
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.repository.BaseRepository

abstract class BaseViewModel<M : RemoteApi, T : BaseRepository<out M>> : AndroidViewModel(
    APP.getInstance()
) {
    /**
     * createRepository runs on the first access through mRepository or repository, and that same
     * instance is reused afterwards.
     */
    private val repositoryLazy = lazy { createRepository() }
    protected val mRepository: T?
        get() = repositoryLazy.value
    protected val repository: T?
        get() = mRepository
    abstract fun createRepository(): T

    protected var loadingData = MutableLiveData<Boolean>().apply { value = false }
    val loading: LiveData<Boolean>
        get() = loadingData

    protected fun showLoading() {
        loadingData.value = true
    }

    class ViewModelFactory(private val clazz: Class<out ViewModel>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Passes only when the requested class is clazz or one of its supertypes; for example,
            // asking for BaseViewModel with clazz ChangeUserInfoViewModel succeeds. clazz needs a
            // public no-argument constructor for newInstance.
            if (!modelClass.isAssignableFrom(clazz)) {
                throw IllegalArgumentException("Unable to construct viewModel")
            }
            @Suppress("UNCHECKED_CAST")
            val viewModel: T = clazz.newInstance() as T
            return viewModel
        }
    }

    protected abstract fun releaseResources()

    /**
     * Runs [block] in the view model scope; a [CoroutineException] it throws is passed to [errBlock].
     */
    fun unifyHandle(block: suspend () -> Unit, errBlock: (Int, String?) -> Unit) {
        // Only CoroutineException is caught here; any other exception thrown by block is left to
        // the scope.
        viewModelScope.launch {
            try {
                block()
            } catch (e: CoroutineException) {
                errBlock(e.code, e.message)
            }
        }
    }

    fun launchRequest(request: suspend () -> Unit, errorListener: (Int, String?) -> Unit = { _, _ -> }) {
        unifyHandle(request, errorListener)
    }

    override fun onCleared() {
        super.onCleared()
        mRepository?.release()
        releaseResources()
    }
}
