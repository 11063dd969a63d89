// Stand-in for JiGuang share login (sign-in service, not available here): a user info answer; never sent.
package cn.jiguang.share.android.model;

public class UserInfo extends BaseResponseInfo {
    public String openid;
    public String name;
    public String imageUrl;
    public String gender;

    public UserInfo(String originData) {
        super(originData);
    }

    public String getOpenid() {
        return openid;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getGender() {
        return gender;
    }
}
