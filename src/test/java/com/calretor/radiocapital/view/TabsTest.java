/*
 * Tests the home screen's other tabs with a launched HomeActivity. The presenters tab has a
 * two-column grid whose cards open a presenter sheet. The shows tab has a slider and a two-column
 * grid whose cards open a show sheet. On the contact tab, each icon starts a view intent for its
 * page URL taken from the string resources. A shared helper selects a tab and waits until its list
 * has rows.
 */
package com.calretor.radiocapital.view;

import static com.calretor.radiocapital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.radiocapital.AppTestSupport.LaunchedHome;
import com.calretor.radiocapital.R;
import com.calretor.radiocapital.view.activity.HomeActivity;
import com.daimajia.slider.library.SliderLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.binding.RjCardBinding;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Rule
    public final LaunchedHome home = new LaunchedHome();
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = home.activity();
        // The test waits for the schedule list, so the first tab is fully up before another tab is
        // selected.
        waitFor(() -> activity.findViewById(R.id.schedule_recycler_view) != null);
    }

    private RecyclerView open(int tab, int list) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(tab);
        // The target list may not exist yet, or may be empty, right after the tab changes.
        waitFor(() -> activity.findViewById(list) != null && ((RecyclerView) activity.findViewById(list)).getChildCount() > 0);
        return activity.findViewById(list);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void presentersGridOpensTheirSheet() throws Exception {
        RecyclerView grid = open(R.id.rj, R.id.rj_recycler_view);
        // Presenters are laid out in two columns.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The card's binding is taken from its root view's tag.
        RjCardBinding card = (RjCardBinding) grid.getChildAt(0).getTag();
        assertEquals("Rafi", card.subtitleText.getText().toString());

        card.getRoot().performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Rafi", text(sheet, R.id.rj_name));
        assertEquals("Mornings", text(sheet, R.id.rj_info));
    }

    @Test
    public void showsSliderAndGridOpenTheShowSheet() throws Exception {
        RecyclerView grid = open(R.id.show, R.id.show_recycler_view);
        SliderLayout slider = activity.findViewById(R.id.slider);
        // The slide URL comes from the station fixture.
        assertEquals("http://127.0.0.1:9/slide.png", slider.getCurrentSlider().getUrl());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The first grid card shows the show's name, host and description.
        assertEquals("Capital Day", ((TextView) grid.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("Rafi", ((TextView) grid.getChildAt(0).findViewById(R.id.hosted_by)).getText().toString());
        assertEquals("All day", ((TextView) grid.getChildAt(0).findViewById(R.id.show_description)).getText().toString());

        grid.getChildAt(0).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Capital Day", text(sheet, R.id.show_name));
        assertEquals("Rafi", text(sheet, R.id.show_host));
    }

    @Test
    public void contactIconsOpenTheirPages() throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.contact);
        // The contact tab has no list, so the test waits for its first icon instead.
        waitFor(() -> activity.findViewById(R.id.icon_fb) != null);
        // These are parallel arrays pairing each icon with the string resource for its URL.
        int[] icons = {R.id.icon_fb, R.id.icon_instagram, R.id.icon_youtube, R.id.icon_twitter};
        int[] urls = {R.string.url_fb, R.string.url_instagram, R.string.url_youtube, R.string.url_twitter};
        for (int i = 0; i < icons.length; i++) {
            activity.findViewById(icons[i]).performClick();
            // getNextStartedActivity consumes the intent it returns, so each pass of the loop sees
            // only the intent from its own click.
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(activity.getString(urls[i]), opened.getDataString());
        }
    }
}
