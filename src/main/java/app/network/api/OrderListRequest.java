/*
 * Fetches one page of orders through getOrderList and returns its Flowable directly; paging values
 * are passed through unchecked.
 */
package app.network.api;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.OrderInfo;

/** 订单列表请求封装。 */
public final class OrderListRequest extends RemoteApi {

    public final Flowable<ResultInfo<List<OrderInfo>>> fetchOrders(int pageNumber, int pageSize) {
        return getApi().getOrderList(pageNumber, pageSize);
    }
}
