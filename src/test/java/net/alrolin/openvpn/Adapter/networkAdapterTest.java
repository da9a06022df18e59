/*
 * Checks that networkAdapter shows each JSONObject entry as a spinner row, with its "Name" value
 * in promo_name and a logo in promo_logo picked from that name. show copies the given entries into
 * an ArrayList and installs a new adapter on the shared spinner. assertRow builds one row with no
 * recycled view and compares its text and its drawable's resource id.
 */
package net.alrolin.openvpn.Adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class networkAdapterTest {
    private final Spinner spinner = new Spinner(RuntimeEnvironment.getApplication());

    private void show(JSONObject... networks) throws Exception {
        // Arrays.asList gives a fixed-size list, so the entries are copied into an ArrayList for
        // the adapter.
        ArrayList<JSONObject> list = new ArrayList<>(Arrays.asList(networks));
        spinner.setAdapter(new networkAdapter(RuntimeEnvironment.getApplication(), list));
    }

    private void assertRow(int position, String name, int logo) {
        View row = spinner.getAdapter().getView(position, null, spinner);
        assertEquals(name, ((TextView) row.findViewById(R.id.promo_name)).getText().toString());
        ImageView image = row.findViewById(R.id.promo_logo);
        assertEquals(logo, shadowOf(image.getDrawable()).getCreatedFromResId());
    }

    private static JSONObject network(String name) throws Exception {
        // Only the "Name" key is set, which is enough for the checks here.
        return new JSONObject().put("Name", name);
    }

    @Test
    public void rowsShowNameAndLogo() throws Exception {
        show(network("SUN Free Data"), network("SMART Giga"));

        // "SUN" in the name gives ic_sun, and "SMART" gives ic_smart.
        assertRow(0, "SUN Free Data", R.drawable.ic_sun);
        assertRow(1, "SMART Giga", R.drawable.ic_smart);
    }

    @Test
    public void logoFollowsTheOrderOfChecks() throws Exception {
        // The first two names both contain "TM". The first gets ic_tm and "Free GTM" gets ic_gtm.
        // A name matching neither brand gets the framework drawable ic_menu_view.
        show(network("TM GTM Promo"), network("Free GTM"), network("Other"));

        assertRow(0, "TM GTM Promo", R.drawable.ic_tm);
        assertRow(1, "Free GTM", R.drawable.ic_gtm);
        assertRow(2, "Other", android.R.drawable.ic_menu_view);
    }

    @Test
    public void entryWithoutNameGivesAnEmptyRow() throws Exception {
        // This entry has a "Logo" value but no "Name". The test only checks that the name view
        // shows empty text and that building the row does not throw.
        show(new JSONObject().put("Logo", "sun"));

        View row = spinner.getAdapter().getView(0, null, spinner);

        assertEquals("", ((TextView) row.findViewById(R.id.promo_name)).getText().toString());
    }
}
