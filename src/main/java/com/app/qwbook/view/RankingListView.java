/*
 * Receives the ranking list response, plus BaseView's toast.
 */
package com.app.qwbook.view;

import com.app.qwbook.bean.RankListEntity;

import unnamed.BaseResponse;

public interface RankingListView extends BaseView {
    void onSuccess(BaseResponse<RankListEntity> rankListEntity);
}
