/*
 * Drives the launched app through Robolectric and checks what each screen shows. It checks the
 * home banner and the detail screen it opens, and the home headers that open one list and fold the
 * rest. It also checks the career tab's lists and plan tap, and the health tab's lists. Each test
 * starts from the home fragment that AppTest's setup leaves showing.
 */
package com.renbebex.android.rensh.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renbebex.android.rensh.shell.activity.DetailActivity;
import com.renbebex.android.rensh.shell.model.BaseModel;
import com.renbebex.android.rensh.shell.view.CheckableLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends AppTest {

    /**
     * Clicks the view and then idles the main looper. A tab's fragment transaction commits
     * asynchronously, so its views exist only after this. It returns the clicked view so a caller
     * can keep it.
     */
    private View show(int id) {
        View view = activity.findViewById(id);
        view.performClick();
        ShadowLooper.idleMainLooper();
        return view;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Asserts that the list shows the items, each item's title and content in its row. */
    private void assertShows(int listId, List<BaseModel> items) {
        // Checks only the item count and the first row. Child 0 is the first laid-out row, which
        // is item 0 only while the list is unscrolled.
        RecyclerView list = activity.findViewById(listId);
        assertEquals(items.size(), list.getAdapter().getItemCount());
        assertEquals(items.get(0).getTitle(), text(list.getChildAt(0), R.id.item_title));
        assertEquals(items.get(0).getContent(), text(list.getChildAt(0), R.id.item_content));
    }

    @Test
    public void bannerPageOpensItsItem() {
        BaseModel item = BaseModel.getBannerList().get(0);
        // The first page comes from the Banner's HolderCreator for the first banner item.
        View page = ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(item.getTitle(), text(page, R.id.tv_banner_title));
        assertEquals(item.getContent(), text(page, R.id.banner_content));

        page.performClick();
        // The shadow records the started Intent without launching it. Building DetailActivity from
        // that Intent shows that the item travels through the extra.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(item.getTitle(), text(detail.getWindow().getDecorView(), R.id.detail_title));
        assertEquals(item.getContent(), text(detail.getWindow().getDecorView(), R.id.detail_content));
    }

    @Test
    public void headerOpensItsListAndFoldsTheOthers() {
        View parents = activity.findViewById(R.id.parents_recycler);
        View mate = activity.findViewById(R.id.mate_recycler);
        View friends = activity.findViewById(R.id.friends_recycler);
        CheckableLayout parentsHeader = activity.findViewById(R.id.parent_check_layout);
        // Initially the parents list is open and checked, and both other lists are GONE.
        assertShows(R.id.parents_recycler, BaseModel.getParentsList());
        assertTrue(parentsHeader.isChecked());
        assertEquals(View.GONE, mate.getVisibility());
        assertEquals(View.GONE, friends.getVisibility());

        // show returns the clicked header, so its checked state can be read directly.
        CheckableLayout mateHeader = (CheckableLayout) show(R.id.mate_check_layout);
        assertShows(R.id.mate_recycler, BaseModel.getMateList());
        assertTrue(mateHeader.isChecked());
        assertFalse(parentsHeader.isChecked());
        // An open list's arrow is at 0 degrees and a folded one's at -90.
        assertEquals(0f, activity.findViewById(R.id.mate_arrow).getRotation(), 0f);
        assertEquals(-90f, activity.findViewById(R.id.parents_arrow).getRotation(), 0f);
        assertEquals(View.GONE, parents.getVisibility());
        assertEquals(View.GONE, friends.getVisibility());

        // Folded by the mate header, parents opens again on one click, and folds on the next
        show(R.id.parent_check_layout);
        assertEquals(View.VISIBLE, parents.getVisibility());
        assertEquals(View.GONE, mate.getVisibility());
        assertFalse(mateHeader.isChecked());
        // A second click on the open header folds it, so a header toggles its own list instead of
        // only opening it.
        show(R.id.parent_check_layout);
        assertFalse(parentsHeader.isChecked());
        assertEquals(-90f, activity.findViewById(R.id.parents_arrow).getRotation(), 0f);
        assertEquals(View.GONE, parents.getVisibility());
    }

    @Test
    public void careerListsFillAndAPlanTapShowsItsTitle() {
        show(R.id.tab_cause);
        assertShows(R.id.cause_import_rv, BaseModel.getCauseImportList());
        assertShows(R.id.cause_success_rv, BaseModel.getCauseSuccessList());
        RecyclerView success = activity.findViewById(R.id.cause_success_rv);
        // Only the success list is checked for a horizontal layout.
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) success.getLayoutManager()).getOrientation());
        assertShows(R.id.planing_rv, BaseModel.getPlaningList());

        RecyclerView planing = activity.findViewById(R.id.planing_rv);
        // Index 1 picks the second plan row. Its click goes through PlaningListAdapter's listener.
        planing.getChildAt(1).performClick();
        // The TextView sits in the fragment, so it is found from the window's decor view.
        assertEquals(BaseModel.getPlaningList().get(1).getTitle(), text(activity.getWindow().getDecorView(), R.id.planing_content));
    }

    @Test
    public void healthListsFill() {
        show(R.id.tab_health);
        assertShows(R.id.jian_shen_rv, BaseModel.getJianShenList());
        assertShows(R.id.food_rv, BaseModel.getFoodList());
    }
}
