/*
 * Renders a list of option strings as rows. A row view is inflated only when none is recycled;
 * each bind then sets the row's text and color and routes a click on its container to the listener
 * with that row's position. The selected position gets a fixed highlight color, and every other
 * row uses the caller's color string, falling back to a dark gray when that string cannot be
 * parsed.
 */
package me.zalmeza;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnoto.shukran.R;

import java.util.List;

public class OptionsAdapter extends ArrayAdapter<String> {
    ItemClickListener listener = null;
    int selectedPosition;
    String textColor;

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public OptionsAdapter(Context context, List<String> options, int selectedPosition, String textColor, ItemClickListener itemClickListener) {
        // Passes 0 as the layout resource because getView inflates its own layout and never uses
        // the adapter's default one.
        super(context, 0, options);
        this.textColor = textColor;
        this.listener = itemClickListener;
        this.selectedPosition = selectedPosition;
    }

    private void notifyItemClick(int position, View view) {
        // A null listener passed to the constructor makes this throw NullPointerException when a
        // row is clicked.
        listener.onItemClick(position);
    }

    @Override // android.widget.ArrayAdapter, android.widget.Adapter
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(ItemLayoutIds.itemLayout, parent, false);
        }

        String item = (String) getItem(position);
        TextView textView = convertView.findViewById(R.id.optionText);
        textView.setText(item);

        // Set text color as #ff3b3a for selected option
        if (selectedPosition == position) {
            textView.setTextColor(Color.parseColor("#ff3b3a"));
        }
        else {
            try {
                textView.setTextColor(Color.parseColor(textColor));
            } catch (Exception unused) {
                textView.setTextColor(Color.parseColor("#222222"));
            }
        }

        LinearLayout linearLayout = convertView.findViewById(R.id.optionContainer);

        // The click listener is set again on every bind, so a recycled row reports its current
        // position, not the position it was first created for.
        linearLayout.setOnClickListener(v -> {
            OptionsAdapter.this.notifyItemClick(position, v);
        });

        return convertView;
    }
}
