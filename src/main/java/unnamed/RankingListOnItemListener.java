/*
 * Receives the ranked book whose row was tapped.
 */
package unnamed;

import com.app.qwbook.bean.RankListEntity;

public interface RankingListOnItemListener {
    void onItemClick(RankListEntity.Booklist data);
}
