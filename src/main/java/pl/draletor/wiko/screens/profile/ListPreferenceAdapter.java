/*
 * Base for the profile choice lists: an ArrayAdapter built without a backing list, so subclasses
 * supply rows through getCount and getItem. The three abstract methods give each row's label,
 * whether the row is the profile's current value, and the current position, and getView draws
 * every row from them.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import pl.draletor.wiko.R;

abstract class ListPreferenceAdapter<T> extends ArrayAdapter<T> {

    ListPreferenceAdapter(final Context context) {
        super(context, R.layout.view_profile_list_row);
    }

    abstract String getValueForPosition(final int position);

    abstract boolean isCurrentProfileValue(final int position);

    abstract int getCurrentItemPosition();

    /**
     * Subclasses may return another row layout, but it must contain a TextView with id label for
     * getView.
     */
    int getLayoutId() {
        return R.layout.view_profile_list_row;
    }

    @Override
    @NonNull
    public View getView(final int position, @Nullable View convertView, @NonNull final ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled; only the label text and the mark are reset, so any other state
            // set on a row carries over.
            convertView = LayoutInflater.from(getContext()).inflate(getLayoutId(), parent, false);
        }
        convertView.setActivated(isCurrentProfileValue(position));

        TextView tv = (TextView) convertView.findViewById(R.id.label);
        tv.setText(getValueForPosition(position));

        return convertView;
    }
}
