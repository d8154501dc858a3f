/*
 * Lists every Watchface with its label and preview image and marks the stored one as current,
 * substituting Watchface.DEFAULT when nothing is stored. Rows follow values() order, so a row's
 * position equals its enum ordinal, which keeps getItem, getCurrentItemPosition and
 * isCurrentProfileValue in agreement about which row is which.
 */
package pl.draletor.wiko.screens.profile;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import pl.draletor.wiko.R;
import pl.draletor.wiko.model.Watchface;

class WatchfacesAdapter extends ListPreferenceAdapter<Watchface> {
    @NonNull
    private final Watchface watchfaceFromPreferences;

    WatchfacesAdapter(Context context, @Nullable Watchface watchfaceFromPreferences) {
        super(context);
        // Replacing null here lets every other method use the field without a null check.
        if (watchfaceFromPreferences == null) {
            this.watchfaceFromPreferences = Watchface.DEFAULT;
        } else {
            this.watchfaceFromPreferences = watchfaceFromPreferences;
        }
    }

    @Override
    String getValueForPosition(int position) {
        return getContext().getString(Watchface.values()[position].getLabelId());
    }

    @Override
    boolean isCurrentProfileValue(int position) {
        return Watchface.values()[position] == watchfaceFromPreferences;
    }

    @Override
    int getCurrentItemPosition() {
        // Valid as a row position only because rows are laid out in values() order.
        return watchfaceFromPreferences.ordinal();
    }

    @Override
    public int getCount() {
        return Watchface.values().length;
    }

    @Nullable
    @Override
    public Watchface getItem(int position) {
        return Watchface.values()[position];
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // The base row is reused, then the image is set and made visible on every call, so a
        // recycled row never keeps a previous preview or a hidden state.
        final View view = super.getView(position, convertView, parent);
        final Watchface watchface = getItem(position);
        final ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageResource(watchface.getWatchfacePreviewId());
        imageView.setVisibility(View.VISIBLE);
        imageView.refreshDrawableState();
        return view;
    }
}
