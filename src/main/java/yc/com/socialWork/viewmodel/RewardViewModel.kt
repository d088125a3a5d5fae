/*
 * Publishes paged reward data through one LiveData that getRewardMainState creates lazily, so that
 * getter must be called before getRewardInfo. Unlike the other request methods, no EmptyData is
 * posted first, so observers keep the previous value until the result or error arrives.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.RewardRequest
import app.repository.RewardRepository
import app.result.DataResult
import app.result.RewardResult

class RewardViewModel : BaseViewModel<RewardRequest, RewardRepository>() {

    private lateinit var _rewardMainState: MutableLiveData<DataResult<RewardResult>>

    override fun createRepository(): RewardRepository {
        return RewardRepository()
    }

    override fun releaseResources() {
    }

    /**
     * page and pageSize go to fetchReward unchanged. A failure replaces the state with
     * CodeMessageError.
     */
    fun getRewardInfo(page:Int,pageSize:Int){
        launchRequest(
                {
                    val models = repository?.fetchReward(page, pageSize)
                    _rewardMainState.value = DataResult.DataLoaded(RewardResult.RewardInfoLoaded(models))
                },
                { code, message ->
                    _rewardMainState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    fun getRewardMainState(): LiveData<DataResult<RewardResult>> {
        if (!::_rewardMainState.isInitialized) {
            _rewardMainState = MutableLiveData()
        }
        return _rewardMainState
    }
}
