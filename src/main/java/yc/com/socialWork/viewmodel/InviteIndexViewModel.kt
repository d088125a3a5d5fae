/*
 * Fetches invite info and paged reward-person lists through InviteRepository and posts both into
 * one LiveData of DataResult<InviteResult>, told apart by InviteResult subtype. Share reporting
 * uses the same launcher but posts nothing. getInviteMainState creates the LiveData on its first
 * call, so it must precede the fetches, since their callbacks write the lateinit field.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.InviteRequest
import app.repository.InviteRepository
import app.result.DataResult
import app.result.InviteResult

class InviteIndexViewModel : BaseViewModel<InviteRequest, InviteRepository>() {

    private lateinit var _inviteMainState: MutableLiveData<DataResult<InviteResult>>

    override fun createRepository() = InviteRepository()

    override fun releaseResources() {
    }

    fun getInviteIndexInfo() {
        launchRequest(request = {
            repository?.fetchInviteInfo().let { config ->
                _inviteMainState.value = DataResult.DataLoaded(InviteResult.InviteLoaded(config))
            }
        }, errorListener = { code, msg ->
            _inviteMainState.value = DataResult.CodeMessageError(code, msg)
        })
    }

    fun getInviteMainState(): LiveData<DataResult<InviteResult>> {
        if (!::_inviteMainState.isInitialized) {
            _inviteMainState = MutableLiveData()
        }
        return _inviteMainState
    }


    /**
     * Errors are ignored here, so a failed page leaves the last posted state in place. page and
     * pagesize reach the repository unchanged as page and size.
     */
    fun getInviteScheduleList(page: Int, pagesize: Int) {
        launchRequest(request = {
            repository?.fetchRewardPersonInfo(page = page, size = pagesize).let {
                _inviteMainState.value =
                    DataResult.DataLoaded(InviteResult.RewardPersonLoaded(it))
            }
        }, errorListener = { _, _ ->

        })
    }

    fun statisticsShare(invite_code: String, type: Int) {
        // Reports the share; the response is not used
        launchRequest(request = {
            repository?.reportInviteStats(invite_code, type)
        }, errorListener = { _, _ -> })
    }

}
