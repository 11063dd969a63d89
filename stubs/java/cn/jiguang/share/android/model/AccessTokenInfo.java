// Stand-in for JiGuang share login (sign-in service, not available here): an authorization answer.
package cn.jiguang.share.android.model;

public class AccessTokenInfo extends BaseResponseInfo {
    public AccessTokenInfo(String originData) {
        super(originData);
    }
}
