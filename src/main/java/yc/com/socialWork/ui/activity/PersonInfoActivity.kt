/*
 * Profile screen that shows the stored user and edits it. Tapping a row opens the avatar sheet,
 * sex picker, nickname screen or signature screen, and their results come back through
 * onActivityResult. That method saves the changed user locally and posts it on the
 * user_info_change channel. Camera and gallery requests go through mPermissionHelper first, and
 * the chosen image is written under picDir. The view model's changeState drives update: an
 * AvatarUploaded result triggers changeUserInfo with the new URL, and a UserLoaded result is
 * saved.
 */
package yc.com.socialWork.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityPersonInfoBinding
import app.permission.PermissionHelper
import app.result.DataResult
import app.result.UserResult
import app.ui.util.ToastUtils
import app.util.file.click
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.ui.view.MineItemLayout
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ChangeUserInfoViewModel
import java.io.File
import java.io.FileOutputStream

/**
 * 个人资料
 */
class PersonInfoActivity : BaseActivity<ChangeUserInfoViewModel, ActivityPersonInfoBinding>() {

    /**
     * Nothing to reload here; the screen is filled once in initViews and again after each save.
     */
    override fun refresh() {}

    companion object launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, PersonInfoActivity::class.java))
        }

        /**
         * These request codes share one when with the UserInfo.InfoState values in
         * onActivityResult, so they must not equal any of those values.
         */
        private const val REQUEST_CAMERA = 20001
        private const val REQUEST_GALLERY = 20002
    }

    private val mPermissionHelper by lazy(PermissionHelperFactory)

    var picDir: String = ""
    val userIconFileName = "userIcon.jpg"

    val changeUserInfoViewModel: ChangeUserInfoViewModel?
        get() = mViewModel

    /**
     * Created on first use in showUserInfo, which initViews calls: a square ImageView 40dp on each
     * side is added into the avatar row, for example 120 px at density 3.0.
     */
    private val ivAvatar by lazy {
        ImageView(this).also {
            val size = (40 * resources.displayMetrics.density).toInt()
            findViewById<MineItemLayout>(R.id.mil_person_avatar).addView(it, LinearLayout.LayoutParams(size, size))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_person_info
    }

    override fun createViewModel(): ChangeUserInfoViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(ChangeUserInfoViewModel::class.java)
        )[ChangeUserInfoViewModel::class.java]
    }

    override fun initViews() {
        setTitle("个人资料")
        mViewModel.changeState.observe(this, Observer(::update))
        findViewById<View>(R.id.mil_person_city).visibility = View.GONE
        findViewById<MineItemLayout>(R.id.mil_person_avatar).click(action = AvatarItemClickListener(this))
        findViewById<MineItemLayout>(R.id.mil_person_sex).click(action = SexItemClickListener(this))
        findViewById<MineItemLayout>(R.id.mil_person_name).click {
            // The current nickname is passed along so the name screen can prefill it.
            ChangeNameActivity.start(this, UserInfoManager.instance.getUserInfo()?.nickname)
        }
        findViewById<MineItemLayout>(R.id.mil_person_sign).click {
            ChangSignActivity.start(this)
        }
        showUserInfo(UserInfoManager.instance.getUserInfo())
    }

    private fun showUserInfo(user: UserInfo?) {
        Glide.with(this).load(user?.avatar).apply(RequestOptions.circleCropTransform()).into(ivAvatar)
        findViewById<MineItemLayout>(R.id.mil_person_name).subName = user?.nickname
        findViewById<MineItemLayout>(R.id.mil_person_sex).subName = user?.userSex
        findViewById<MineItemLayout>(R.id.mil_person_sign).subName = user?.signature
        // Numbers of 11 or more characters show the first three, four stars and the last four, so
        // 13900000604 becomes 139****0604; shorter numbers are shown as they are, and a missing
        // one shows as empty.
        val mobile = user?.mobile.orEmpty()
        findViewById<MineItemLayout>(R.id.mil_person_phone).subName =
            if (mobile.length >= 11) "${mobile.substring(0, 3)}****${mobile.substring(mobile.length - 4)}" else mobile
    }

    private fun saveUserInfo(user: UserInfo) {
        // Copies the current session token onto the user before storing it, so replacing the
        // stored user keeps the token.
        user.token = UserInfoManager.instance.userToken
        UserInfoManager.instance.setUserInfo(user)
        showUserInfo(user)
        // Listeners on the user_info_change channel receive the saved user.
        LiveDataBus.getInstance().getChannel("user_info_change", UserInfo::class.java).value = user
    }

    private fun update(state: DataResult<UserResult>) {
        // EmptyData marks a request in flight and shows the upload message. The dialog is
        // dismissed on an error and on UserLoaded, but not on AvatarUploaded, which starts the
        // second request while the dialog stays up.
        when (state) {
            is DataResult.EmptyData -> showLoadingMessage("上传中...")
            is DataResult.CodeMessageError -> {
                loadingDialog?.dismissLoading()
                ToastUtils.showToast(state.message)
            }
            is DataResult.DataLoaded -> when (val result = state.data) {
                is UserResult.AvatarUploaded -> mViewModel.changeUserInfo(result.url, null, null, null, null)
                is UserResult.UserLoaded -> {
                    loadingDialog?.dismissLoading()
                    // A UserLoaded without a user only dismisses the dialog; nothing is saved.
                    result.user?.let { saveUserInfo(it) }
                }
            }
        }
    }

    fun isNetworkConnected(): Boolean {
        val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo counts as no connection and yields false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun requestCameraPermission() {
        requestPermission(Manifest.permission.CAMERA) {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
        }
    }

    fun requestGalleryPermission() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE) {
            startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_GALLERY)
        }
    }

    /**
     * The one lazy helper serves both the camera and gallery requests; onRequestPermissionsResult
     * forwards the system answer back to it so one of these callbacks can run. A denial shows a
     * toast and starts no picker.
     */
    private fun requestPermission(permission: String, granted: () -> Unit) {
        mPermissionHelper.setPermissions(arrayOf(permission))
        mPermissionHelper.requestPermissions(this, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                granted()
            }

            override fun onDenied() {
                ToastUtils.showToast("请允许相关权限")
            }
        })
    }

    /**
     * 压缩后的头像文件上传，再以返回的地址修改头像
     */
    fun uploadAvatarFile(file: File) {
        mViewModel.uploadPic(file)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result changes nothing, whatever the request code.
        if (resultCode != Activity.RESULT_OK) return
        val user = UserInfoManager.instance.getUserInfo()
        when (requestCode) {
            // Both sources are first copied into picDir/userIcon.jpg: the camera's thumbnail
            // bitmap from the data extra is saved as a quality-100 JPEG, and a gallery pick is
            // streamed from its content URI. A missing bitmap, URI or stream returns silently; an
            // I/O error shows a toast.
            REQUEST_CAMERA, REQUEST_GALLERY -> {
                val iconFile = File(picDir, userIconFileName)
                try {
                    if (requestCode == REQUEST_CAMERA) {
                        val bitmap = data?.extras?.get("data") as? Bitmap ?: return
                        FileOutputStream(iconFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                    } else {
                        val uri = data?.data ?: return
                        contentResolver.openInputStream(uri)?.use { input ->
                            FileOutputStream(iconFile).use { input.copyTo(it) }
                        } ?: return
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast("读取图片失败")
                    return
                }
                // IconSaveThread receives this activity and the upload_-prefixed file in picDir.
                IconSaveThread(this, File(picDir, "upload_$userIconFileName")).start()
            }
            // Nickname and signature edits return their new value in an extra; with no stored user
            // nothing happens, and a missing extra stores null.
            UserInfo.InfoState.change_nick_name -> user?.let {
                it.nickname = data?.getStringExtra("nick_name")
                saveUserInfo(it)
            }
            UserInfo.InfoState.change_sign -> user?.let {
                it.signature = data?.getStringExtra("sign")
                saveUserInfo(it)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the request code so the permission helper can settle the request started in
        // requestPermission.
        mPermissionHelper.onRequestPermissionsResult(this, requestCode)
    }
}
