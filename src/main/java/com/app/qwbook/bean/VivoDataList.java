/*
 * One entry of VivoEntity's dataList: a type, a time as a long, and a user id with its id type,
 * each set through its own setter.
 */
package com.app.qwbook.bean;

public class VivoDataList {
    public String cvType;
    public long cvTime;
    public String userId;
    public String userIdType;

    public void setCvType(String cvType) {
        this.cvType = cvType;
    }

    public void setCvTime(long cvTime) {
        this.cvTime = cvTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserIdType(String userIdType) {
        this.userIdType = userIdType;
    }
}
