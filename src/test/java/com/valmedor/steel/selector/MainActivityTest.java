/*
 * Robolectric tests that start MainActivity and check its expandable list adapter and ad request.
 * The first test checks that five family groups show the expected headers, each with the profiles
 * of its own string array, and that an interstitial ad was requested. The second ticks a profile
 * and checks that the tick follows the profile rather than the recycled row view. JUnit makes a
 * new instance for each test, so each test gets a fresh activity.
 */
package com.valmedor.steel.selector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The list is taken as the first child of the content frame, so the activity must set it as
     * its root view.
     */
    private final ExpandableListView list =
            (ExpandableListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    @Test
    public void launchShowsEachFamilyWithItsOwnProfilesAndRequestsAnAd() {
        String[] families = {"ELLIPCON", "EQUAL", "UNIVERSAL BEAMS", "STRUCTURAL TEES", "SQUARE BARS"};
        int[] arrays = {R.array.ellipcon, R.array.equal, R.array.universalbeams, R.array.structuraltees, R.array.square};
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(families.length, adapter.getGroupCount());
        for (int g = 0; g < families.length; g++) {
            // Group headers reuse the child layout's R.id.childname text view.
            TextView header = adapter.getGroupView(g, false, null, list).findViewById(R.id.childname);
            assertEquals(families[g], header.getText().toString());
            String[] profiles = activity.getResources().getStringArray(arrays[g]);
            assertEquals(profiles.length, adapter.getChildrenCount(g));
            TextView first = adapter.getChildView(g, 0, false, null, list).findViewById(R.id.childname);
            assertEquals(profiles[0], first.getText().toString());
        }
        // InterstitialAd.isLoaded turns true once loadAd runs, so this shows a request was made at
        // launch.
        assertTrue(activity.mInterstitialAd.isLoaded());
    }

    @Test
    public void tickIsKeptAcrossRebindingAndRecycledRows() {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        View row = adapter.getChildView(2, 1, false, null, list);
        ((CheckBox) row.findViewById(R.id.check1)).performClick();
        assertTrue(tick(adapter.getChildView(2, 1, false, null, list)));

        // The ticked row of profile 1 is handed back as convertView for profile 0, which must show
        // unticked.
        assertFalse(tick(adapter.getChildView(2, 0, false, row, list)));
        assertTrue(tick(adapter.getChildView(2, 1, false, null, list)));
    }

    private static boolean tick(View row) {
        return ((CheckBox) row.findViewById(R.id.check1)).isChecked();
    }
}
