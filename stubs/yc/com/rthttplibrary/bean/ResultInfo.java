// Stand-in for the maker's HTTP library envelope: {"code":..,"msg":..,"data":..}.
package yc.com.rthttplibrary.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class ResultInfo<T> {
    private int code;
    @JSONField(name = "msg")
    private String message;
    private T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
