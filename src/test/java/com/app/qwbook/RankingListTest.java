/*
 * Exercises the ranking screen under Robolectric. Each test first launches RankingListActivity and
 * waits until its bookList holds ten entries. It then drives the screen through its views or
 * through the refresh layout's listeners. Finally it checks the activity's fields (bookList,
 * rankType, page) and the intents it starts. The expected titles and ids come from the data behind
 * the server the test base uses.
 */
package com.app.qwbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.app.qwbook.bean.RankListEntity;
import com.app.qwbook.ui.activity.BookDetailActivity;
import com.app.qwbook.ui.activity.RankingListActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import unnamed.BasePresenter;

public class RankingListTest extends AppTestBase {
    RankingListActivity activity;

    void launch() {
        activity = Robolectric.buildActivity(RankingListActivity.class).setup().get();
        waitFor(() -> activity.bookList.size() == 10);
    }

    /**
     * Title of the top entry, used to tell which rank list is currently loaded.
     */
    String first() {
        return activity.bookList.get(0).title;
    }

    @Test
    public void firstRankOpensTheTappedBook() {
        launch();
        assertEquals(5, activity.verticalTabLayout.getChildCount());
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out, so without
        // these two calls getChildAt(0) would give null.
        activity.recyclerView.measure(0, 0);
        activity.recyclerView.layout(0, 0, 480, 2000);
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("1. 青云志异", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // Tapping a row should open the book detail screen with that book's id as the "bookid"
        // extra.
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BookDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1001", intent.getStringExtra("bookid"));
        activity.tv_back.performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void tabsReloadTheirRankFromPageOne() {
        launch();
        String[] tops = {"青云志异", "雪落无声", "古城迷踪", "北境之王", "星海归途"};
        // Going from the last tab down means every click picks a different tab from the one
        // clicked before it, down to tab 0 at the end; rankType is the 1-based tab index, so tab 4
        // gives 5.
        for (int tab = 4; tab >= 0; tab--) {
            activity.verticalTabLayout.getChildAt(tab).performClick();
            assertEquals(tab + 1, activity.rankType);
            waitFor(() -> activity.bookList.size() == 10);
            assertEquals(tops[tab], first());
        }
    }

    @Test
    public void loadMoreAppendsUntilAnEmptyPageAndRefreshStartsOver() {
        launch();
        SmartRefreshLayout layout = activity.srlCgalList;
        // The listeners are read from SmartRefreshLayout's fields so the test can fire load-more
        // and refresh directly, without a swipe gesture.
        OnLoadMoreListener loadMore = ReflectionHelpers.getField(layout, "mLoadMoreListener");
        loadMore.onLoadMore(layout);
        // Page two adds three books (10 + 3 = 13), so the data holds thirteen books for this rank.
        waitFor(() -> activity.bookList.size() == 13);
        RankListEntity.Booklist last = activity.bookList.get(12);
        assertEquals("1013", last.getNovel_id());
        loadMore.onLoadMore(layout);
        // page is raised as soon as load-more is fired, before any answer arrives; page 3 brings
        // no books.
        assertEquals(3, activity.page);
        // Waiting until the client has no running calls lets the empty page's response be handled
        // first; otherwise the size check could pass before the request finished.
        waitFor(() -> BasePresenter.client.dispatcher().runningCallsCount() == 0);
        assertEquals(13, activity.bookList.size());
        OnRefreshListener refresh = ReflectionHelpers.getField(layout, "mRefreshListener");
        refresh.onRefresh(layout);
        // Refresh sets page back to 1 at once, and the list is then replaced by page one rather
        // than appended to.
        assertEquals(1, activity.page);
        waitFor(() -> activity.bookList.size() == 10);
        assertEquals(10, activity.recyclerView.getAdapter().getItemCount());
    }
}
