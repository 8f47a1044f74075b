/*
 * Array adapter that shows each string of the given array as one text row in the test-sound list
 * item layout.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.peltedex.scorpius.R;

public class TestSoundListViewAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] childTitle;

    public TestSoundListViewAdapter(Context context, String[] childTitle) {
        super(context, R.layout.layout_test_sound_list_item, childTitle);
        this.context = context;
        this.childTitle = childTitle;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflates a new row on every call and does not reuse the view passed in. With a null
        // root, the attach flag has no effect.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.layout_test_sound_list_item, null, true);
        TextView txtTitle = (TextView) rowView.findViewById(R.id.testSoundItemTextView);
        // The position indexes the array passed to the constructor, the same array given to the
        // superclass.
        txtTitle.setText(childTitle[position]);
        return rowView;
    }
}
