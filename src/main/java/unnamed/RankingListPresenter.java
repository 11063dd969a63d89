/*
 * Fetches one page of a ranking, optionally behind the loading dialog. On success it hides the
 * dialog and hands the page to the view; hiding is a no-op when the dialog was never created.
 */
package unnamed;

import com.app.qwbook.bean.RankListEntity;
import com.app.qwbook.view.RankingListView;

public class RankingListPresenter extends BasePresenter<RankingListView> {

    public RankingListPresenter(RankingListView view) {
        super(view);
    }

    public void getRankList(int rankType, int page, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }
        post("rank/list", RankListEntity.class, response -> {
            hideLoading();
            view.onSuccess(response);
        }, "rank_type", rankType + "", "page", page + "");
    }
}
