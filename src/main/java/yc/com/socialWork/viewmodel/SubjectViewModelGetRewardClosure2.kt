package yc.com.socialWork.viewmodel

object SubjectViewModelGetRewardClosure2 : (Int, String?) -> Unit {
    override fun invoke(errorCode: Int, msg: String?) {
    }
}
