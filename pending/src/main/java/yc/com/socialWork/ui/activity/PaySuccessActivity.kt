package yc.com.socialWork.ui.activity

import android.content.Intent
import kotlinx.android.synthetic.main.activity_pay_success.*
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.BaseInfoBinding
import yc.com.socialWork.viewmodel.BaseViewModel

class PaySuccessActivity : BaseActivity<BaseViewModel<*, *>?, BaseInfoBinding>() {



    override fun createViewModel(): BaseViewModel<*, *>? {
        return null
    }



    override fun getSize(): Int {
        return R.layout.activity_pay_success
    }

    override fun initViews() {
        setTitle("购买题库会员")
        initListener()
    }

    private fun initListener() {
        //返回
        tv_back.click {
            finish()
        }

        //查看订单
        tv_look_order.click {
            val it = Intent(this, OrderActivity::class.java)
            startActivity(it)
            finish()
        }
    }

}
