/*
 * Static helpers read and update a Spinner whose adapter holds plain strings, and HarliesAdapter
 * draws each string as a row with the name, a category label and a flag image. show_spinner
 * installs a new HarliesAdapter only when the given list differs, element by element, from the
 * items the spinner already holds, and it uses get_spinner_list for that comparison.
 * set_spinner_selected_item reads the current choice through get_spinner_selected_item and
 * searches the adapter only when the wanted entry isn't already selected. Each row's label and
 * image come only from substrings of the item text, so the strings serve both as display names and
 * as tags.
 */
package net.alrolin.openvpn.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.suke.widget.R;

import java.util.Arrays;

/**
 * Holds only static methods. Each one reads the spinner's adapter again on every call instead of
 * caching it, so the result follows whatever adapter was set last.
 */
public class ServerAdapter {
    /**
     * Copies the adapter's items into a new array in adapter order; for example, an adapter with
     * three entries gives a String[3]. When the spinner has no adapter yet it returns null rather
     * than an empty array, and show_spinner treats null as a changed list, so the first non-null
     * list it receives is installed.
     */
    public static String[] get_spinner_list(Spinner spinner) {
        // The unchecked cast requires the spinner's adapter to be an ArrayAdapter of strings, such
        // as HarliesAdapter; any other adapter class fails here or when an item is read as a
        // String.
        ArrayAdapter<String> adpt = (ArrayAdapter<String>) spinner.getAdapter();
        String[] items;

        if (adpt != null) {
            // The array is sized from getCount() before filling, so its length always equals the
            // number of entries the loop copies.
            items = new String[adpt.getCount()];

            for (int i = 0; i < adpt.getCount(); i++) {
                items[i] = adpt.getItem(i);
            }
        } else {
            items = null;
        }
        return items;
    }

    /**
     * Returns 0 for a missing adapter and for an empty one alike, so this value alone can't tell
     * the two cases apart.
     */
    public static int get_spinner_count(Spinner spinner) {
        ArrayAdapter<String> adpt = (ArrayAdapter<String>) spinner.getAdapter();
        int count;

        if (adpt != null) {
            count = adpt.getCount();
        } else {
            count = 0;
        }

        return count;
    }

    /**
     * Returns the text at index i, or null when there is no adapter. The index isn't range-checked
     * here; an out-of-range i goes straight to the adapter, so callers should keep i between 0 and
     * get_spinner_count(spinner) - 1.
     */
    public static String get_spinner_list_item(Spinner spinner, int i) {
        ArrayAdapter<String> adpt = (ArrayAdapter<String>) spinner.getAdapter();
        String item;

        if (adpt != null) {
            item = adpt.getItem(i);
        } else {
            item = null;
        }

        return item;
    }

    public static String get_spinner_selected_item(Spinner spinner) {
        // Casts the selected object to String; getSelectedItem gives null when nothing is
        // selected, so callers must handle null.
        return (String) spinner.getSelectedItem();
    }

    /**
     * Selects the entry whose text equals selection. A null selection, or a name not present in
     * the list, leaves the spinner unchanged.
     */
    public static void set_spinner_selected_item(Spinner spinner, String selection) {
        if(selection != null) {
            String current = get_spinner_selected_item(spinner);

            // When the wanted entry is already selected nothing is done, so calling this again
            // with the same name after a refresh costs no adapter scan.
            if (current != null && selection.equals(current)) {
                // leave current selection as is
            } else {
                // change selection
                ArrayAdapter<String> adpt = (ArrayAdapter<String>) spinner.getAdapter();
                // The adapter must already be set by the time this branch runs, so show_spinner
                // has to be called before this method.
                int count = adpt.getCount();

                // The loop doesn't stop at the first match, so with repeated text the last
                // matching index wins: items {A, B, A} with selection A end on index 2.
                for (int i = 0; i < count; i++) {
                    if (selection.equals(adpt.getItem(i))) {
                        spinner.setSelection(i);
                    }
                }
            }
        }
    }

    /**
     * Replaces the spinner's adapter only when spinner_list is non-null and differs from the
     * current items; a null list is ignored and the current entries stay shown.
     */
    public static void show_spinner(Context context, Spinner spinner, String[] spinner_list) {
        if (spinner_list != null) {
            String[] current = get_spinner_list(spinner);

            // Arrays.equals compares lengths and then each element with equals, so a reordered
            // list such as {B, A} against {A, B} counts as changed and gets a new adapter. An
            // identical list keeps the existing adapter and its current selection.
            if (current != null && Arrays.equals(spinner_list, current)) {
                // leave spinner as is
            } else {
                // change spinner
                spinner.setAdapter(new HarliesAdapter(context, spinner_list));
            }
        }
    }

    /**
     * Adapter whose closed view and dropdown rows share one layout built in getCustomView. From
     * the item text alone it derives a category label with a color and a flag image.
     */
    public static class HarliesAdapter extends ArrayAdapter<String> {
        public HarliesAdapter(Context context, String[] profiles) {
            // The profiles become the spinner entries in array order, each drawn with the
            // spinner_item layout.
            super(context, R.layout.spinner_item, profiles);
        }

        @Override
        public String getItem(int position) {
            // Delegates to ArrayAdapter; getCustomView reads each entry's text through this
            // method.
            return super.getItem(position);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Sending both the dropdown rows and the closed view through getCustomView makes the
            // selected entry look the same as its row in the open list.
            return getCustomView(position, convertView, parent);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return getCustomView(position, convertView, parent);
        }

        /**
         * Inflates a new spinner_item row on every call instead of filling in convertView, so a
         * color set for one item can never show up in another item's row.
         */
        public View getCustomView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.spinner_item, parent, false);
            // All three views are looked up by id in spinner_item, so the layout must contain
            // spinner_item_txt, spinner_item_image and category_txt.
            TextView textView = convertView.findViewById(R.id.spinner_item_txt);
            ImageView imageView = convertView.findViewById(R.id.spinner_item_image);
            TextView categoryView = convertView.findViewById(R.id.category_txt);

            // The item text drives everything below. It is shown in full in textView and then
            // scanned twice, first for a category tag and then for a flag code, and each chain
            // takes the first branch whose substring occurs anywhere in the text.
            String item = getItem(position);
            textView.setText(item);

            // The category label starts as the full item text, and only a matching branch below
            // replaces it, so an item with no known tag shows its own text in both fields.
            categoryView.setText(item);

            // Matching uses contains, not startsWith, and the trailing dash keeps numbered tags
            // apart: 'F11-' doesn't contain 'F1-', because '1' follows 'F1' where the dash would
            // need to be. Every numbered F tag in this group gives a green Premium label.
            if (item.contains("F1-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F2-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F3-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F4-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F5-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F6-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F7-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F8-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F9-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F11-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F12-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F13-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F14-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F15-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F16-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F17-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F18-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F19-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("F20-")) {
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.GREEN);
            } else if (item.contains("V1-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V2-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V3-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V4-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V5-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.YELLOW);
            } else if (item.contains("V6-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            }
            else if (item.contains("V7-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V8-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V9-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V11-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V12-")) {
                // Example: 'V12-SG-1' misses every F tag, misses V1- through V11- ('V1-' needs a
                // dash right after the '1'), matches here, and shows a yellow VIP label.
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.YELLOW);
            } else if (item.contains("V13-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);

            } else if (item.contains("V14-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V15-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.DKGRAY);
            } else if (item.contains("V16-")) {
                // From here through V20- the VIP label is blue instead of dark gray.
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.BLUE);
            } else if (item.contains("V17-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.BLUE);
            } else if (item.contains("V18-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.BLUE);

            } else if (item.contains("V19-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.BLUE);
            }
           else if (item.contains("V20-")) {
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.BLUE);
            }

            //private

            else if (item.contains("P1-")) {
                // Numbered P tags all give a red Private label; they come after every F and V tag,
                // so an item holding both an F or V tag and a P tag gets the F or V label.
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P2-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P3-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P4-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P5-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P6-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P7-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P8-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P9-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P11-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P12-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P13-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P14-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P15-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P16-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P17-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P18-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P19-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            } else if (item.contains("P20-")) {
                categoryView.setText("Private");
                categoryView.setTextColor(Color.RED);
            }

            ///Premium Server
            else if (item.contains("FF-")) {
                // The unnumbered FF-, PF- and VF- tags are checked only after every numbered tag,
                // so an item carrying both, such as 'F2-FF-', gets the numbered tag's green label
                // rather than white.
                categoryView.setText("Premium");
                categoryView.setTextColor(Color.WHITE);
            }


// Private Server
            else if (item.contains("PF-")) {
                // White Private label for the unnumbered PF- tag, reached only when no numbered
                // tag and no FF- tag occurs.
                categoryView.setText("Private");
                categoryView.setTextColor(Color.WHITE);
            }





///VIP Server
            else if (item.contains("VF-")) {
                // White VIP label for the unnumbered VF- tag, the last category test; if this
                // misses too, the label keeps the item text.
                categoryView.setText("VIP");
                categoryView.setTextColor(Color.WHITE);
            }


            // A placeholder icon is set before the flag chain, which then picks the image by
            // searching for a dash-delimited code anywhere in the text.
            imageView.setImageResource(android.R.drawable.ic_menu_view);
            // Flags
            if (item.contains("-CH-")) {
                imageView.setImageResource(R.drawable.ch);
            } else if (item.contains("-ACH-")) {
                imageView.setImageResource(R.drawable.ch);
            } else if (item.contains("-BCH-")) {
                imageView.setImageResource(R.drawable.ch);
            } else if (item.contains("-CCH-")) {
                imageView.setImageResource(R.drawable.ch);
            } else if (item.contains("-DCH-")) {
                imageView.setImageResource(R.drawable.ch);
            } else if (item.contains("-CA-")) {
                imageView.setImageResource(R.drawable.ca);
            } else if (item.contains("-ACA-")) {
                imageView.setImageResource(R.drawable.ca);
            } else if (item.contains("-BCA-")) {
                imageView.setImageResource(R.drawable.ca);
            } else if (item.contains("-CCA-")) {
                imageView.setImageResource(R.drawable.ca);
            } else if (item.contains("-DCA-")) {
                imageView.setImageResource(R.drawable.ca);
            } else if (item.contains("-DE-")) {
                imageView.setImageResource(R.drawable.de);
            } else if (item.contains("-ADE-")) {
                imageView.setImageResource(R.drawable.de);
            } else if (item.contains("-BDE-")) {
                // Example: 'F3-BDE-1' fails '-DE-' and '-ADE-' because 'B' sits between the dash
                // and 'DE', then matches here and gets the de flag, with a green Premium label
                // from the category chain.
                imageView.setImageResource(R.drawable.de);
            } else if (item.contains("-CDE-")) {
                imageView.setImageResource(R.drawable.de);
                    } else if (item.contains("-DDE-")) {
                imageView.setImageResource(R.drawable.de);
            } else if (item.contains("-HK-")) {
                imageView.setImageResource(R.drawable.hk);
            } else if (item.contains("-AHK-")) {
                imageView.setImageResource(R.drawable.hk);
            } else if (item.contains("-BHK-")) {
                imageView.setImageResource(R.drawable.hk);
            } else if (item.contains("-CHK-")) {
                imageView.setImageResource(R.drawable.hk);
            } else if (item.contains("-DHK-")) {
                imageView.setImageResource(R.drawable.hk);
            } else if (item.contains("-IN-")) {
                imageView.setImageResource(R.drawable.in);
            } else if (item.contains("-AIN-")) {
                imageView.setImageResource(R.drawable.in);
            } else if (item.contains("-BIN-")) {
                imageView.setImageResource(R.drawable.in);
            } else if (item.contains("-CIN-")) {
                imageView.setImageResource(R.drawable.in);
            } else if (item.contains("-DIN-")) {
                imageView.setImageResource(R.drawable.in);
            } else if (item.contains("-JP-")) {
                imageView.setImageResource(R.drawable.jp);
            } else if (item.contains("-AJP-")) {
                imageView.setImageResource(R.drawable.jp);
            } else if (item.contains("-BJP-")) {
                imageView.setImageResource(R.drawable.jp);
            } else if (item.contains("-CJP-")) {
                imageView.setImageResource(R.drawable.jp);
            } else if (item.contains("-DJP-")) {
                imageView.setImageResource(R.drawable.jp);
            } else if (item.contains("-KR-")) {
                imageView.setImageResource(R.drawable.kr);
            } else if (item.contains("-AKR-")) {
                imageView.setImageResource(R.drawable.kr);
            } else if (item.contains("-BKR-")) {
                imageView.setImageResource(R.drawable.kr);
            } else if (item.contains("-CKR-")) {
                imageView.setImageResource(R.drawable.kr);
            } else if (item.contains("-DKR-")) {
                imageView.setImageResource(R.drawable.kr);
            } else if (item.contains("-NL-")) {
                imageView.setImageResource(R.drawable.nl);
            } else if (item.contains("-ANL-")) {
                imageView.setImageResource(R.drawable.nl);
            } else if (item.contains("-BNL-")) {
                imageView.setImageResource(R.drawable.nl);
            } else if (item.contains("-CNL-")) {
                imageView.setImageResource(R.drawable.nl);
            } else if (item.contains("-DNL-")) {
                imageView.setImageResource(R.drawable.nl);
            } else if (item.contains("-PH-")) {
                imageView.setImageResource(R.drawable.ph);
            } else if (item.contains("-APH-")) {
                imageView.setImageResource(R.drawable.ph);
            } else if (item.contains("-BPH-")) {
                imageView.setImageResource(R.drawable.ph);
            } else if (item.contains("-CPH-")) {
                imageView.setImageResource(R.drawable.ph);
            } else if (item.contains("-DPH-")) {
                imageView.setImageResource(R.drawable.ph);
            }
            else if (item.contains("-SG-")) {
                imageView.setImageResource(R.drawable.sg);
            } else if (item.contains("-ASG-")) {
                imageView.setImageResource(R.drawable.sg);
            } else if (item.contains("-BSG-")) {
                imageView.setImageResource(R.drawable.sg);
            } else if (item.contains("-CSG-")) {
                imageView.setImageResource(R.drawable.sg);
            } else if (item.contains("-DSG-")) {
                imageView.setImageResource(R.drawable.sg);
            } else if (item.contains("-UK-")) {
                imageView.setImageResource(R.drawable.uk);
            } else if (item.contains("-AUK-")) {
                imageView.setImageResource(R.drawable.uk);
            } else if (item.contains("-BUK-")) {
                imageView.setImageResource(R.drawable.uk);
            } else if (item.contains("-CUK-")) {
                imageView.setImageResource(R.drawable.uk);
            } else if (item.contains("-DUK-")) {
                imageView.setImageResource(R.drawable.uk);
            } else if (item.contains("-US-")) {
                imageView.setImageResource(R.drawable.us);
            } else if (item.contains("-AUS-")) {
                imageView.setImageResource(R.drawable.us);
            } else if (item.contains("-BUS-")) {
                imageView.setImageResource(R.drawable.us);
            } else if (item.contains("-CUS-")) {
                imageView.setImageResource(R.drawable.us);
            } else if (item.contains("-DUS-")) {
                imageView.setImageResource(R.drawable.us);

            }
           // no known country code
            else {
                imageView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            }

            // The same freshly built row serves both getView and getDropDownView.
            return convertView;
        }
    }
}
