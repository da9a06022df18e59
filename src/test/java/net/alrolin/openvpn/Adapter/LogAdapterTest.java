/*
 * Checks, under Robolectric, that LogAdapter puts each Spanned log line into the log_item_text
 * view of its row and keeps that line's styling. The test builds two lines, one plain and one with
 * a bold span. It sets the adapter on a ListView and builds each row through getView with no
 * recycled view. It then compares the shown text and reads back the one StyleSpan.
 */
package net.alrolin.openvpn.Adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.ListView;
import android.widget.TextView;

import com.suke.widget.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LogAdapterTest {
    @Test
    public void rowsShowTheStyledLines() {
        SpannableString connected = new SpannableString("Connected to F1-US-1");
        // The span starts at 0 and stops before 9, so only "Connected" is bold; the span's end is
        // checked again after display.
        connected.setSpan(new StyleSpan(Typeface.BOLD), 0, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ArrayList<Spanned> lines = new ArrayList<>();
        lines.add(new SpannableString("Connecting"));
        lines.add(connected);
        // The ListView is passed to getView as the row's parent.
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        list.setAdapter(new LogAdapter(RuntimeEnvironment.getApplication(), lines));

        TextView first = list.getAdapter().getView(0, null, list).findViewById(R.id.log_item_text);
        TextView second = list.getAdapter().getView(1, null, list).findViewById(R.id.log_item_text);

        assertEquals("Connecting", first.getText().toString());
        assertEquals("Connected to F1-US-1", second.getText().toString());
        // This cast only succeeds if the TextView kept the Spanned itself rather than a plain
        // String copy, which would also lose the span checked below.
        Spanned shown = (Spanned) second.getText();
        StyleSpan[] spans = shown.getSpans(0, shown.length(), StyleSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Typeface.BOLD, spans[0].getStyle());
        assertEquals(9, shown.getSpanEnd(spans[0]));
    }
}
