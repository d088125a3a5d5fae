/*
 * Shows the purchase success screen with two actions. Going back simply closes it. Viewing orders
 * opens OrderActivity and then closes this screen, so back navigation skips it.
 */
package yc.com.socialWork.ui.activity

import android.content.Intent
import android.widget.TextView
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityPaySuccessBinding
import yc.com.socialWork.viewmodel.BaseViewModel

class PaySuccessActivity : BaseActivity<BaseViewModel<*, *>, ActivityPaySuccessBinding>() {
    private val tv_back get() = findViewById<TextView>(R.id.tv_back)!!
    private val tv_look_order get() = findViewById<TextView>(R.id.tv_look_order)!!

    override fun refresh() {}



    override fun createViewModel(): BaseViewModel<*, *> {
        // error() throws IllegalStateException whenever this is called, since the screen has no
        // view model of its own.
        error("no view model")
    }



    override fun getLayoutId(): Int {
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
            startActivity(Intent(this, OrderActivity::class.java))
            finish()
        }
    }

}
