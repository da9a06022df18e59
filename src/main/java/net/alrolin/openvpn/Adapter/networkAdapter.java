/*
 * Shows JSON objects as rows with a name and a logo: it reads each object's "Name" field and picks
 * the logo by testing that name against a fixed series of known prefixes. The closed view and the
 * dropdown rows both go through view(), which inflates a new promo_item row per call. A missing
 * "Name" key makes getString throw, the exception is caught and printed, and the row keeps its
 * layout defaults.
 */
package net.alrolin.openvpn.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.suke.widget.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class networkAdapter extends ArrayAdapter<JSONObject> {
    public networkAdapter(Context context, ArrayList<JSONObject> list) {
        super(context, R.layout.promo_item, list);
    }

    @Override
    public JSONObject getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return  view(position,convertView,parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return  view(position,convertView,parent);
    }

    public View view(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.promo_item, parent, false);
        TextView network = convertView.findViewById(R.id.promo_name);
        ImageView logo = convertView.findViewById(R.id.promo_logo);
        JSONObject network_json = getItem(position);
        try {
            String network_name = network_json.getString("Name");
            network.setText(network_name);
            // This placeholder stays when the name matches none of the tests below.
            logo.setImageResource(android.R.drawable.ic_menu_view);

            // The first matching test wins. One test uses contains instead of startsWith, so a
            // name holding that token anywhere gets its logo unless one of the earlier prefix
            // tests already matched.
            if (network_name.startsWith("SUN")) {
                logo.setImageResource(R.drawable.ic_sun);
            } else if (network_name.startsWith("[Direct] ALL NET (NoProxy) TCP")) {
                logo.setImageResource(R.drawable.icon);
            } else if (network_name.startsWith("TM")) {
                logo.setImageResource(R.drawable.ic_tm);
            } else if (network_name.startsWith("TNT")) {
                logo.setImageResource(R.drawable.ic_tnt);
            } else if (network_name.contains("GTM")) {
                logo.setImageResource(R.drawable.ic_gtm);
            }else if (network_name.startsWith("SMART")) {
                logo.setImageResource(R.drawable.ic_smart);
            }else if (network_name.startsWith("GLOBE")) {
                logo.setImageResource(R.drawable.globe);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return convertView;
    }
}
