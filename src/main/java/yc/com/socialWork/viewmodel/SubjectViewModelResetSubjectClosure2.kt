package yc.com.socialWork.viewmodel

object SubjectViewModelResetSubjectClosure2 : (Int, String?) -> Unit {
    override fun invoke(errorCode: Int, msg: String?) {
    }
}
