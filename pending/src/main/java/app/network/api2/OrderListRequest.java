package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.OrderInfo;

/** 订单列表请求封装。 */
public final class OrderListRequest extends RemoteApi {

    public final c_2<ResultInfo<List<OrderInfo>>> fetchOrders(int pageNumber, int pageSize) {
        return getApi().getOrders(pageNumber, pageSize);
    }
}
