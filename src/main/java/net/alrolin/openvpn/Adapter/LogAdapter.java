/*
 * Shows styled log lines in a list: for each row it inflates R.layout.log_item and sets that
 * position's Spanned item into its TextView, so the spans in the text (colors, bold and so on)
 * appear on screen.
 */
package net.alrolin.openvpn.Adapter;

import android.content.Context;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.suke.widget.R;

import java.util.ArrayList;

public class LogAdapter extends ArrayAdapter<Spanned> {
    public LogAdapter(Context context, ArrayList<Spanned> array) {
        super(context, R.layout.log_item, array);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.log_item, parent, false);
        TextView txtLine = convertView.findViewById(R.id.log_item_text);

        txtLine.setText(getItem(position));

        return convertView;
    }
}
