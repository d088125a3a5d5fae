/*
 * Shows a purchase screen where the user picks subjects and a membership plan, then pays through
 * WeChat or Alipay. On attach the view model is asked for pay index info for the catalog ids
 * passed in the intent, and the PaySubjectLoaded state that comes back preselects matching
 * catalogs and fills both lists. The pay button joins the selected catalog ids and asks the view
 * model for order params, which go to the helper matching payType. WeChat results arrive on a
 * LiveDataBus channel and Alipay results through the PayCallback methods. The selection fields are
 * shared by the list click handler, onActivityResult and the pay button.
 */
package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.util.file.DimensionUtil
import app.util.file.click
import app.databinding.ActivityPayBinding
import app.pay.AlipayHelper
import app.pay.PayCallback
import app.pay.PayResult
import app.pay.WxPayHelper
import app.result.PayResult as PayState
import app.result.DataResult
import app.core.main.ui.adapter.PayIntegralAdapter
import app.core.main.ui.adapter.PaySubjectAdapter
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.umeng.analytics.MobclickAgent
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.abs
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.Catalog
import yc.com.socialWork.model.bean.PayMember
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.PayViewModel

class PayActivity : BaseActivity<PayViewModel, ActivityPayBinding>(), PayCallback {

    /**
     * Comma-separated ids from the "catalog_id" extra; it is sent to the server and also
     * string-matched against each catalog to preselect it.
     */
    private var catalogId: String? = null
    /**
     * Rebuilt by every setCatalogs call; supplies the ids for the pay request and the current
     * selection handed to PaySelectActivity.
     */
    private var selectedCatalogs: ArrayList<Catalog>? = null
    /**
     * Every catalog from the last PaySubjectLoaded, in server order, whether selected or not.
     */
    private var allCatalogs: ArrayList<Catalog>? = null

    private var payMembers: List<PayMember>? = null

    private lateinit var paySubjectItemAdapter: PaySubjectAdapter
    private lateinit var payIntegralAdapter: PayIntegralAdapter

    private var orderPayHelper: AlipayHelper? = null
    private var wxPayHelper: WxPayHelper? = null

    /**
     * Set from the size of the list given to setCatalogs; zero blocks the pay button and makes the
     * total price zero.
     */
    private var selectedCount: Int = 0//选择的科目

    private var selectedMember: PayMember? = null//选择的支付项目
    /**
     * Index into payMembers used when setCatalogs recomputes the price, so a chosen plan stays
     * chosen after the subject list changes.
     */
    private var selectedMemberIndex: Int = 0//选择的支付项目

    /**
     * Starts at WeChat to match iv_wx_sel being selected in initViews; read when order params
     * arrive and sent to payVip.
     */
    private var payType = 1//1 是微信 2是支付宝

    /**
     * Each getter runs findViewById on every access, and the !! throws if the id is missing from
     * the layout.
     */
    private val tv_select_subject_num get() = findViewById<TextView>(R.id.tv_select_subject_num)!!
    private val tv_total_price get() = findViewById<TextView>(R.id.tv_total_price)!!
    private val tv_day_price get() = findViewById<TextView>(R.id.tv_day_price)!!
    private val iv_wx_sel get() = findViewById<ImageView>(R.id.iv_wx_sel)!!
    private val iv_ali_sel get() = findViewById<ImageView>(R.id.iv_ali_sel)!!
    private val recyclerView_item get() = findViewById<RecyclerView>(R.id.recyclerView_item)!!
    private val recyclerView_interval get() = findViewById<RecyclerView>(R.id.recyclerView_interval)!!
    private val iv_back_back get() = findViewById<ImageView>(R.id.iv_back_back)!!
    private val rl_sub_back get() = findViewById<RelativeLayout>(R.id.rl_sub_back)!!
    private val content_constraintLayout get() = findViewById<ConstraintLayout>(R.id.content_constraintLayout)!!
    private val collapsingToolbarLayout get() = findViewById<CollapsingToolbarLayout>(R.id.collapsingToolbarLayout)!!
    private val appBarLayout get() = findViewById<AppBarLayout>(R.id.appBarLayout)!!
    private val gradual_container get() = findViewById<ConstraintLayout>(R.id.gradual_container)!!
    private val alipay_constraintLayout get() = findViewById<ConstraintLayout>(R.id.alipay_constraintLayout)!!
    private val wx_constraintLayout get() = findViewById<ConstraintLayout>(R.id.wx_constraintLayout)!!
    private val tv_pay get() = findViewById<TextView>(R.id.tv_pay)!!
    private val tv_more_subject get() = findViewById<TextView>(R.id.tv_more_subject)!!

    private val viewModel: PayViewModel get() = mViewModel
    private val handler get() = mHandler
    private fun hideLoadingDialog() = finishRefresh()

    override fun refresh() {}


    override fun getLayoutId(): Int {
        return R.layout.activity_pay
    }

    override fun createViewModel(): PayViewModel = ViewModelProvider(
        this,
        BaseViewModel.ViewModelFactory(
            PayViewModel::class.java
        )
    )[PayViewModel::class.java]

    /**
     * Alpha runs from 0 to 1 and is scaled to 0..255, so 0.5 gives 127.
     */
    private fun colorWithAlpha(alpha: Double, re: Int, gr: Int, bl: Int): Int {
        return Color.argb((alpha * 255).toInt(), re, gr, bl)
    }


    /**
     * EmptyData shows the loading dialog, while errors and loaded data hide it after a 300 ms
     * delay; loaded data is handled right away, without waiting for that delay.
     */
    private fun update(state: DataResult<out PayState>) {
        when (state) {
            is DataResult.EmptyData -> {
                showLoadingDialog()
            }
            is DataResult.CodeMessageError -> {
                handler?.postDelayed({
                    hideLoadingDialog()
                }, 300)
            }
            is DataResult.DataLoaded -> {
                handler?.postDelayed({
                    hideLoadingDialog()
                }, 300)
                handlePayResult(state.data)
            }
        }
    }

    private fun handlePayResult(payState: PayState) {

        when (payState) {
            is PayState.OrderParamsLoaded -> {
                // payType is read when the params arrive, not when the button was pressed.
                if (payType == 1) {
                    wxPayHelper?.pay(payState.params)
                } else {
                    orderPayHelper?.pay(payState.params?.orderInfo)
                }
            }
            is PayState.PaySubjectLoaded -> {
                val subject = payState.subject
                val catelogList = subject?.catalog_list
                payMembers = subject?.pay_member

                val selectList = ArrayList<Catalog>()

                allCatalogs = ArrayList()

                catelogList?.let {
                    for (item in catelogList) {
                        // The id string is split for each item, so with catalogId "3,7" an item
                        // whose catalog_id is 7 matches "7" and is marked selected; a null
                        // catalogId selects nothing.
                        if (catalogId?.split(",")?.contains(item.catalog_id.toString()) == true) {
                            item.selected = true
                            selectList.add(item)
                        }
                        // Every item goes into allCatalogs, selected or not.
                        allCatalogs?.add(item)
                    }
                }
                // Only the preselected catalogs are shown and counted; the full list is kept for
                // the selection screen.
                setCatalogs(selectList)

            }

        }

    }

    /**
     * Copies the list into a new selectedCatalogs, updates the count label, reprices with the plan
     * at selectedMemberIndex, then hands the same list to the subject adapter and payMembers to
     * the plan adapter.
     */
    private fun setCatalogs(catelogList: List<Catalog>?) {
        selectedCatalogs = ArrayList()
        if (catelogList != null) {
            selectedCount = catelogList.size
            for (item in catelogList) {
                selectedCatalogs?.add(item)
            }
        }
        tv_select_subject_num.text = "（已选择${selectedCount}个科目）"
        payMembers?.let {
            if (it.size > 0) {
                // selectedMemberIndex must still fall inside the current payMembers list.
                showMemberPrice(it[selectedMemberIndex])
            }
        }

        paySubjectItemAdapter.setList(catelogList)
        payIntegralAdapter.setList(payMembers)
    }


    private fun showMemberPrice(member: PayMember) {
        selectedMember = member
        // Total is the subject count times the plan price as an Int, so 3 subjects at price 30
        // show "90".
        tv_total_price.text = (selectedCount * member.price.toInt()).toString()
        // Per-day price is the plan price divided by its number of days, so 90 over 30 days gives
        // 3.0.
        val divide = member.price / member.time_day
        //保留一位小数
        val bigDecimal: BigDecimal =
            BigDecimal(divide.toDouble()).setScale(1, RoundingMode.HALF_DOWN)
        tv_day_price.text = "$bigDecimal" + "元/天"
    }

    override fun initViews() {
        hideDivider()

        catalogId = intent?.getStringExtra("catalog_id")

        MobclickAgent.onEvent(this, "go_pay", "打开支付页面")

        viewModel?.getPayState()?.observe(this, Observer(::update))

        // Status 0 means success, 1 failure and 2 cancel; any other value is ignored.
        LiveDataBus.getInstance().getChannel("wx_pay_success", PayResult::class.java).observe(this) {
            when (it.resultStatus) {
                0 -> {
                    onPaySuccess(it.message)
                }
                1 -> {
                    onPayFailed(it.message)
                }
                2 -> {
                    onPayCancelled()
                }
            }
        }

        // Only the Alipay helper gets this activity as its callback; WeChat results come back
        // through the bus observer above.
        orderPayHelper = AlipayHelper(this, this)
        wxPayHelper = WxPayHelper(this)

        iv_wx_sel.isSelected = true

        initRecyclerViews()
        initListener()
    }


    private fun initRecyclerViews() {
        //flexbox
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW
            flexWrap = FlexWrap.WRAP
        }
        //科目展示列表
        recyclerView_item.layoutManager = flexboxLayoutManager
        paySubjectItemAdapter = PaySubjectAdapter(null)
        recyclerView_item.adapter = paySubjectItemAdapter

        recyclerView_interval.layoutManager = GridLayoutManager(this, 3)
        //套餐类型
        payIntegralAdapter = PayIntegralAdapter(null)
        recyclerView_interval.adapter = payIntegralAdapter
        // The tap moves the highlight, stores the index and reprices; showMemberPrice also sets
        // selectedMember, which the pay button sends.
        payIntegralAdapter.setOnItemClickListener { adapter, view, i ->
            selectedMemberIndex = i
            payIntegralAdapter.setSelectedPosition(i)
            val member = payIntegralAdapter.getItem(i)
            showMemberPrice(member)
        }

    }

    private fun initListener() {
        iv_back_back.click {
            finish()
        }

        rl_sub_back.click {
            finish()
        }

        // Posting defers the read until after layout, so measuredHeight is set; the collapsed
        // toolbar then stays 25dp shorter than the content block.
        content_constraintLayout.post(Runnable {
            kotlin.run {
                val contentContainerHeight: Int = content_constraintLayout.measuredHeight
                collapsingToolbarLayout.minimumHeight =
                    contentContainerHeight - DimensionUtil.dpToPx(this, 25f)
            }
        })

        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val totalScrollRange = appBarLayout.totalScrollRange
            // verticalOffset goes from 0 down to -totalScrollRange, so with a range of 200 and
            // offset -100 the ratio is 0.5 and the blue tint is drawn at alpha 127.
            val value = abs(verticalOffset.times(1.0))
            val a = value / totalScrollRange
            gradual_container.setBackgroundColor(
                colorWithAlpha(
                    a,
                    0x2A,
                    0x8C,
                    0xFF
                )
            )
        })

        alipay_constraintLayout.click {
            iv_ali_sel.isSelected = true
            iv_wx_sel.isSelected = false
            payType = 2
        }

        wx_constraintLayout.click {
            iv_ali_sel.isSelected = false
            iv_wx_sel.isSelected = true
            payType = 1
        }

        tv_pay.click {
            //判断是否已经登录
            if (UserInfoManager.instance.checkLoginOrRedirect(this)) {

            } else {
                // With no subjects selected the tap does nothing; a missing selectedMember sends a
                // null plan id.
                if (selectedCount != 0) {
                    val stringBuilder = StringBuilder()
                    if (selectedCatalogs != null) {
                        for (item in selectedCatalogs!!) {
                            stringBuilder.append(item.catalog_id.toString())
                            stringBuilder.append(",")
                        }
                        // Drops the trailing comma, so catalogs 3 and 7 become "3,7".
                        stringBuilder.deleteCharAt(stringBuilder.length - 1)
                    }
                    //去支付
                    viewModel?.payVip(stringBuilder.toString(), selectedMember?.id, payType)
                }
            }

        }

        tv_more_subject.click {
            val intent = Intent(this@PayActivity, PaySelectActivity::class.java)
            intent.putParcelableArrayListExtra("catelogList", selectedCatalogs)
            intent.putParcelableArrayListExtra("all_catalog_list", allCatalogs)
            // The result comes back in onActivityResult, which does not check this request code.
            startActivityForResult(intent, 101)
        }
    }


    override fun onPaySuccess(message: String?) {
        // Published before finishing, so observers of "pay_success" elsewhere learn of the payment
        // before the success screen opens.
        LiveDataBus.getInstance().getChannel("pay_success", String::class.java).setValue("pay_success")
        startActivity(Intent(this, PaySuccessActivity::class.java))
        finish()
    }

    override fun onPayFailed(message: String?) {

    }

    override fun onPayCancelled() {

    }

    override fun refreshOnAttach() {
        super.refreshOnAttach()
        // A null catalogId is sent as an empty string.
        viewModel?.getPayIndexInfo(catalogId.orEmpty())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK carrying data is applied, whatever the request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            val parcelableArrayListExtra =
                data.getParcelableArrayListExtra<Catalog>("catalog_list")
            // If the "catalog_list" extra is missing this passes null, and setCatalogs leaves
            // selectedCatalogs empty.
            setCatalogs(parcelableArrayListExtra)
        }
    }

    override fun isTopViewVisible(): Boolean {
        return false
    }

    companion object {
        /**
         * Stores the id under "catalog_id", the key initViews reads.
         */
        fun start(context: Context, catalogId: String?) =
            context.startActivity(
                Intent(context, PayActivity::class.java).apply {
                    putExtra("catalog_id", catalogId)
                })

    }

}
