/*
 * Drives the payment screen. Each request method first clears the shared payment state to
 * EmptyData, then runs its repository call through launchRequest and publishes either a loaded
 * PayResult or the error code and message. getPayState must be called before either request,
 * because it is the only place the lateinit state is created.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.PayRequest
import app.repository.PayRepository
import app.result.DataResult
import app.result.PayResult

class PayViewModel : BaseViewModel<PayRequest, PayRepository>() {

    /**
     * Loads the pay subjects for catalogId. If repository is null, the result is DataLoaded
     * wrapping null.
     */
    fun getPayIndexInfo(catalogId: String){
        _payState.value = DataResult.EmptyData
        launchRequest(
                {
                    val models = repository?.fetchPaySubject(subjectId = catalogId)
                    _payState.value = DataResult.DataLoaded(PayResult.PaySubjectLoaded(models))
                },
                { code, message ->
                    _payState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }

    /**
     * Requests order parameters for a VIP purchase. A null memberId is passed through unchanged.
     */
    fun payVip(listCatalog: String, memberId: Int?, payType: Int) {
        _payState.value = DataResult.EmptyData
        launchRequest(
                {
                    val models = repository?.fetchOrderParams(listCatalog, memberId, payType)
                    _payState.value = DataResult.DataLoaded(PayResult.OrderParamsLoaded(models))
                },
                { code, message ->
                    _payState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    private lateinit var _payState: MutableLiveData<DataResult<PayResult>>

    override fun createRepository(): PayRepository {
        return PayRepository()
    }

    override fun releaseResources() {
    }

    fun getPayState(): LiveData<DataResult<PayResult>> {
        if (!::_payState.isInitialized) {
            _payState = MutableLiveData()
        }
        return _payState
    }

}
