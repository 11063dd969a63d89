// Stand-in for JiGuang share login (sign-in service, not available here): an answer with its raw JSON.
package cn.jiguang.share.android.model;

public class BaseResponseInfo {
    public final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
