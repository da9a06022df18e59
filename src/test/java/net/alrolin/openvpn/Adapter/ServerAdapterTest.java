/*
 * Tests ServerAdapter's static helpers. show_spinner puts a HarliesAdapter on a Spinner, and the
 * other helpers read back or change its items and selection. The tests also check how each row
 * turns a server name into a category label, a category colour and a flag drawable. Every test but
 * the bare-spinner one calls show_spinner first, so the readers and setters work on that adapter.
 * assertRow is the shared row check for all the display rules.
 */
package net.alrolin.openvpn.Adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerAdapterTest {
    /**
     * JUnit 4 builds a new instance for each test method, so every test starts with its own
     * spinner that has no adapter.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final Spinner spinner = new Spinner(context);

    private void assertRow(View row, String name, String category, int color, int flag) {
        assertEquals(name, ((TextView) row.findViewById(R.id.spinner_item_txt)).getText().toString());
        TextView categoryView = row.findViewById(R.id.category_txt);
        assertEquals(category, categoryView.getText().toString());
        assertEquals(color, categoryView.getCurrentTextColor());
        ImageView image = row.findViewById(R.id.spinner_item_image);
        // The Robolectric shadow reports which resource id the drawable was loaded from, so flags
        // are compared by resource id, not by pixels.
        assertEquals(flag, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void showSpinnerFillsTheSpinnerWithAHarliesAdapter() {
        ServerAdapter.show_spinner(context, spinner, new String[] {"F1-US-1", "P3-SG-1"});

        assertTrue(spinner.getAdapter() instanceof ServerAdapter.HarliesAdapter);
        assertEquals(2, spinner.getAdapter().getCount());
        assertEquals("P3-SG-1", spinner.getAdapter().getItem(1));
    }

    @Test
    public void rowShowsNameCategoryInItsColourAndFlag() {
        ServerAdapter.show_spinner(context, spinner, new String[] {"F1-US-1", "P3-SG-1"});
        SpinnerAdapter adapter = spinner.getAdapter();

        // A name containing F1 gives Premium in green, and P3 gives Private in red; the country
        // segment picks the flag, so US gives R.drawable.us and SG gives R.drawable.sg.
        assertRow(adapter.getView(0, null, spinner), "F1-US-1", "Premium", Color.GREEN, R.drawable.us);
        assertRow(adapter.getView(1, null, spinner), "P3-SG-1", "Private", Color.RED, R.drawable.sg);
    }

    @Test
    public void readsBackWhatWasShownAndSelected() {
        String[] servers = {"F1-US-1", "V2-JP-1"};
        ServerAdapter.show_spinner(context, spinner, servers);
        // Selecting index 1 makes the selected-item reader return "V2-JP-1"; get_spinner_list must
        // hand back the same entries in order.
        spinner.setSelection(1);

        assertArrayEquals(servers, ServerAdapter.get_spinner_list(spinner));
        assertEquals(2, ServerAdapter.get_spinner_count(spinner));
        assertEquals("F1-US-1", ServerAdapter.get_spinner_list_item(spinner, 0));
        assertEquals("V2-JP-1", ServerAdapter.get_spinner_selected_item(spinner));
    }

    @Test
    public void setSpinnerSelectedItemSelectsByName() {
        ServerAdapter.show_spinner(context, spinner, new String[] {"F1-US-1", "V2-JP-1", "P3-SG-1"});

        ServerAdapter.set_spinner_selected_item(spinner, "P3-SG-1");

        // "P3-SG-1" is the third entry, so selecting by name moves the spinner to position 2.
        assertEquals(2, spinner.getSelectedItemPosition());
    }

    @Test
    public void rowRules() {
        // Each name is built to hit exactly one rule that the assertions below check.
        String[] servers = {"F1-V2-UK-1", "Plain-CA-1", "V16-XX-1", "PF-US-1", "VF-US-1"};
        ServerAdapter.show_spinner(context, spinner, servers);
        SpinnerAdapter adapter = spinner.getAdapter();
        // A new TextView's colour is the untouched default, so comparing against it shows that an
        // untagged row gets no colour set.
        int defaultColor = new TextView(context).getCurrentTextColor();

        // The first matching tag wins.
        assertRow(adapter.getView(0, null, spinner), servers[0], "Premium", Color.GREEN, R.drawable.uk);
        // No tag: the name stands as its own category.
        assertRow(adapter.getView(1, null, spinner), servers[1], servers[1], defaultColor, R.drawable.ca);
        // An unknown country code.
        int noFlag = android.R.drawable.ic_menu_close_clear_cancel;
        // The unknown-code drawable comes from the framework's android.R, not the app's R.
        assertRow(adapter.getView(2, null, spinner), servers[2], "VIP", Color.BLUE, noFlag);
        // The drop-down row is the same as the closed one.
        assertRow(adapter.getDropDownView(2, null, spinner), servers[2], "VIP", Color.BLUE, noFlag);
        // The fallback tags follow the letters: P is Private, V is VIP.
        assertRow(adapter.getView(3, null, spinner), servers[3], "Private", Color.WHITE, R.drawable.us);
        // Unlike the numbered tags, which gave red and blue, these bare-letter tags keep the
        // category name but use white.
        assertRow(adapter.getView(4, null, spinner), servers[4], "VIP", Color.WHITE, R.drawable.us);
    }

    @Test
    public void readersWithoutAnAdapter() {
        // With no adapter set, the readers return null or 0 rather than throwing.
        assertNull(ServerAdapter.get_spinner_list(spinner));
        assertNull(ServerAdapter.get_spinner_list_item(spinner, 0));
        assertNull(ServerAdapter.get_spinner_selected_item(spinner));
        assertEquals(0, ServerAdapter.get_spinner_count(spinner));
    }

    @Test
    public void showSpinnerReplacesTheAdapterOnlyForAnotherList() {
        ServerAdapter.show_spinner(context, spinner, new String[] {"F1-US-1", "V2-JP-1"});
        SpinnerAdapter first = spinner.getAdapter();
        spinner.setSelection(1);

        // The list is a new array with equal contents, and the adapter and selection stay, so
        // lists are compared by content, not by array identity.
        ServerAdapter.show_spinner(context, spinner, new String[] {"F1-US-1", "V2-JP-1"});
        assertSame(first, spinner.getAdapter());
        assertEquals(1, spinner.getSelectedItemPosition());

        // A null list leaves the current adapter in place.
        ServerAdapter.show_spinner(context, spinner, null);
        assertSame(first, spinner.getAdapter());

        // The same names in a new order count as another list, so a new adapter replaces the old
        // one.
        ServerAdapter.show_spinner(context, spinner, new String[] {"V2-JP-1", "F1-US-1"});
        assertNotSame(first, spinner.getAdapter());
        assertEquals("V2-JP-1", ServerAdapter.get_spinner_list_item(spinner, 0));
    }

    @Test
    public void setSpinnerSelectedItemKeepsOrPicksTheLastMatch() {
        // "F1-US-1" appears twice, at positions 0 and 2.
        ServerAdapter.show_spinner(context, spinner, new String[] {"F1-US-1", "V2-JP-1", "F1-US-1"});
        spinner.setSelection(1);

        // Neither null nor a name not in the list moves the selection from 1.
        ServerAdapter.set_spinner_selected_item(spinner, null);
        ServerAdapter.set_spinner_selected_item(spinner, "Unknown");
        assertEquals(1, spinner.getSelectedItemPosition());

        ServerAdapter.set_spinner_selected_item(spinner, "F1-US-1");
        // Of the two matches, 0 and 2, the later one is selected.
        assertEquals(2, spinner.getSelectedItemPosition());
    }
}
