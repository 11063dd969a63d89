/*
 * Shows book rankings: a vertical tab strip picks the rank type, and a refreshable list loads that
 * ranking page by page from the presenter. Tab selection and pull-to-refresh both clear the list
 * and request page 1, while load-more requests the next page. onSuccess appends whatever a page
 * returns. The adapter is built once over bookList, so every change is made in that list and
 * followed by notifyDataSetChanged. Tapping a book opens its detail screen.
 */
package com.app.qwbook.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.qwbook.R;
import com.app.qwbook.bean.RankListEntity;
import com.app.qwbook.bsae.BaseActivity;
import com.app.qwbook.utils.AppUtils;
import com.app.qwbook.view.RankingListView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.TabView;

import unnamed.BaseResponse;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import unnamed.RankingListAdapter;
import unnamed.RankingListOnItemListener;
import unnamed.RankingListPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 排行榜
 */
public class RankingListActivity extends BaseActivity<RankingListPresenter> implements RankingListView {

    @BindView(R.id.tv_back)
    public TextView tv_back;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.iv_nodata)
    public ImageView iv_nodata;

    @BindView(R.id.verticalTabLayout)
    public VerticalTabLayout verticalTabLayout;

    @BindView(R.id.srl_cgal_list)
    public SmartRefreshLayout srlCgalList;

    /**
     * Tab titles. The tab adapter's count is this array's length, so each added entry adds a tab
     * and a rank type.
     */
    public String[] tabNames = new String[]{
            "",
            "",
            "",
            "",
            ""
    };

    /**
     * 1-based rank type sent to the presenter. Tab position p maps to p + 1, so the third tab
     * requests type 3.
     */
    public int rankType = 1;
    /**
     * Page of the latest request. It is reset to 1 on each refresh and raised by one on each
     * load-more.
     */
    public int page = 1;
    public RankingListAdapter adapter;
    public List<RankListEntity.Booklist> bookList = new ArrayList<>();

    @Override
    public void initStatusBar() {

    }

    @Override
    public void initView() {
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        verticalTabLayout.setTabAdapter(new TabAdapter() {
            @Override
            public int getCount() {
                return tabNames.length;
            }

            @Override
            public TabView.TabTitle getTitle(int position) {
                TabView.TabTitle.Builder title = new TabView.TabTitle.Builder();
                title.setContent(tabNames[position]);
                // The same color is passed for both states, so text color does not mark the chosen
                // tab.
                title.setTextColor(AppUtils.getColor(R.color.rankTabText), AppUtils.getColor(R.color.rankTabText));
                return title.build();
            }

            @Override
            public TabView.TabIcon getIcon(int position) {
                return null;
            }

            @Override
            public TabView.TabBadge getBadge(int position) {
                return null;
            }

            @Override
            public int getBackground(int position) {
                return 0;
            }
        });

        verticalTabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                rankType = position + 1;
                refreshList(false);
            }

            @Override
            public void onTabReselected(TabView tab, int position) {

            }
        });

        srlCgalList.setOnRefreshListener(new OnRefreshListener() {
            // 刷新
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshList(false);
                // Closes the indicator after a fixed 2000 ms, whenever the response actually
                // arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        srlCgalList.setOnLoadMoreListener(new OnLoadMoreListener() {
            // 加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadNextPage();
                // Closes the load-more indicator after a fixed 500 ms, independent of the
                // response.
                srlCgalList.finishLoadMore(500);
            }
        });

        adapter = new RankingListAdapter(this, bookList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // With no item animator, the full notifyDataSetChanged calls change the list without
        // animation.
        recyclerView.setItemAnimator(null);

        adapter.setRenkingListOnitemListener(new RankingListOnItemListener() {
            @Override
            public void onItemClick(RankListEntity.Booklist data) {
                openBookDetail(data.getNovel_id());
            }
        });

        // Only this first load asks the presenter to show a loading indicator; tab switches and
        // refreshes pass false.
        refreshList(true);
    }

    /**
     * Empties the list and notifies the adapter before requesting, so the old ranking disappears
     * at once.
     */
    public final void refreshList(boolean isShowLoading) {
        clearBookList();
        page = 1;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        presenter.getRankList(rankType, page, isShowLoading);
    }

    public final void loadNextPage() {
        // The page is raised before the request and not rolled back. After an empty or failed
        // page, the next load-more asks for the page after it.
        page += 1;
        presenter.getRankList(rankType, page, false);
    }

    public final void openBookDetail(String novelId) {
        Intent intent = new Intent(this, BookDetailActivity.class);
        // The novel id goes into the "bookid" extra that BookDetailActivity is started with.
        intent.putExtra("bookid", novelId);
        startActivity(intent);
    }

    @Override
    public void onSuccess(BaseResponse<RankListEntity> rankListEntity) {
        // Appends only when the response has a non-empty book list. An empty page leaves the list
        // as it was.
        if (rankListEntity.getData() != null && rankListEntity.getData().getBooklist() != null && rankListEntity.getData().getBooklist().size() != 0) {
            bookList.addAll(rankListEntity.getData().getBooklist());
            adapter.notifyDataSetChanged();
        }

    }

    public final void clearBookList() {
        if (bookList != null) {
            bookList.clear();
        }
    }

    @Override
    public RankingListPresenter createPresenter() {
        return new RankingListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking_list;
    }
}
