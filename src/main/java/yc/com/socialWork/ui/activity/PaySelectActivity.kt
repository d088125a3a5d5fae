/*
 * Lets the user pick subjects to buy. Catalogs already chosen arrive in the intent as catelogList
 * and the full list as all_catalog_list, and matching entries in the full list are pre-marked as
 * selected before it is shown. Each tap toggles an item, keeps catalogList and selectedCount in
 * step and refreshes the count label. Next returns the chosen list as catalog_list with RESULT_OK,
 * and a pay_success event on LiveDataBus closes the screen.
 */
package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.text.HtmlCompat
import android.widget.TextView
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityPaySelectBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.Catalog
import app.result.PayResult
import app.result.DataResult
import yc.com.socialWork.ui.adapter.PaySelectAdapter
import app.ui.util.ToastUtils
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.PayViewModel

class PaySelectActivity : BaseActivity<PayViewModel, ActivityPaySelectBinding>() {

    /**
     * Kept equal to catalogList.size: set from the initial list, then raised or lowered on every
     * toggle.
     */
    private var selectedCount: Int = 0//记录用户选择的试题科目个数
    private var catalogList = mutableListOf<Catalog>()
    private lateinit var paySelectAdapter: PaySelectAdapter
    /**
     * Each access calls findViewById again; the !! throws if the layout lacks the id.
     */
    private val recyclerView_pay_select get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_pay_select)!!
    private val tv_next get() = findViewById<TextView>(R.id.tv_next)!!
    private val tv_select_subject get() = findViewById<TextView>(R.id.tv_select_subject)!!
    private val viewModel get() = mViewModel

    override fun refresh() {}


    override fun createViewModel(): PayViewModel {
        return ViewModelProvider(
            this, BaseViewModel.ViewModelFactory(
                PayViewModel::class.java
            )
        ).get(PayViewModel::class.java)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_pay_select
    }

    override fun initViews() {
        setTitle("选择购买科目")
        //初始化购买会员已选择的试题列表
        val catelogList = intent.getParcelableArrayListExtra<Catalog>("catelogList")
        val all_catalog_list = intent.getParcelableArrayListExtra<Catalog>("all_catalog_list")
        if (catelogList != null) {
            for (catalog in catelogList) {
                this.catalogList.add(catalog)
            }
            // Example: two catalogs passed in gives a count of 2 before any tap.
            selectedCount = this.catalogList.size
            updateSelectedText()
        }

        viewModel?.getPayState()?.observe(this, Observer(::update))

        //支付成功时关闭页面
        LiveDataBus.getInstance().getChannel("pay_success", String::class.java)
            .observeEvent(this, Observer {
                finish()
            })

        updateSelectedText()
        //初始化题库列表
        setupRecyclerView(all_catalog_list)
        initListener()
    }



    private fun setupRecyclerView(all_catalog_list: ArrayList<Catalog>?) {
        //假如用户加载之前已选择某几个科目，那就更新all_catalog_list的选择状态
        if (all_catalog_list != null) {
            // Matches by catalog_id because the two extras are unparcelled into separate object
            // instances; break stops at the first match.
            for (catalog in catalogList) {
                for (item in all_catalog_list) {
                    if (item.catalog_id == catalog.catalog_id) {
                        item.selected = true
                        break
                    }
                }
            }
        }

        // 设置RecyclerView
        recyclerView_pay_select.layoutManager = LinearLayoutManager(this)
        // When all_catalog_list is absent from the intent, null is passed to the adapter
        // unchanged.
        paySelectAdapter = PaySelectAdapter(all_catalog_list)
        recyclerView_pay_select.adapter = paySelectAdapter
    }

    private fun initListener() {

        paySelectAdapter.setOnItemClickListener { _, _, position ->
            val item = paySelectAdapter.getItem(position)
            //选择状态取反
            item.selected = !item.selected
            //刷新item
            paySelectAdapter.notifyItemChanged(position)
            //设置已选择数量
            if (item.selected) {
                selectedCount++
                catalogList.add(item)
            } else {
                selectedCount--
                catalogList.remove(item)
            }
            updateSelectedText()
        }

        //下一步
        tv_next.click {
            // Nothing is returned until at least one subject is selected.
            if (selectedCount == 0) {
                ToastUtils.showToast("请先选择要购买的科目")
            } else {
                val resultIntent = Intent()
                resultIntent.putParcelableArrayListExtra(
                    "catalog_list",
                    catalogList as ArrayList<Catalog>
                )
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    //更新已选择科目个数
    private fun updateSelectedText() {
        // The count is wrapped in a font tag so it shows in a separate color; with a count of 3
        // the text reads 已选择3个科目.
        tv_select_subject.text = HtmlCompat.fromHtml("已选择<font color='#1885FE'>" + (selectedCount) + "</font>个科目", HtmlCompat.FROM_HTML_MODE_COMPACT);
    }

    private fun update(result: DataResult<PayResult?>) {

    }

}
