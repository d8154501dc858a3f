/*
 * Holds the alarms shown in a RecyclerView and matches entries by alarm id, not by object. add
 * inserts or replaces, update only replaces, and remove drops the match. None of the three
 * notifies the RecyclerView, so redrawing after a change is left to the caller.
 */
package pl.draletor.wiko.screens.alarms;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import pl.draletor.wiko.databinding.ViewAlarmBinding;
import pl.draletor.wiko.model.Alarm;

/**
 * Alarm rows keyed by alarm id: adding an id already listed replaces that row.
 */
public class AlarmsAdapter extends RecyclerView.Adapter<AlarmsViewHolder> {

    private final List<Alarm> alarms = new ArrayList<>();

    @Override
    public AlarmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row inflates view_alarm through data binding, using the parent for layout
        // parameters without attaching to it.
        return new AlarmsViewHolder(ViewAlarmBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AlarmsViewHolder holder, int position) {
        holder.bind(alarms.get(position));
    }

    @Override
    public int getItemCount() {
        return alarms.size();
    }

    public void add(Alarm alarm) {
        // Example: with ids [3, 7], adding id 7 replaces the second entry in place, while adding
        // id 9 appends it as the third.
        int idx = indexOf(alarm);
        if (idx >= 0) {
            alarms.set(idx, alarm);
        } else {
            alarms.add(alarm);
        }
    }

    public void update(Alarm alarm) {
        // An alarm whose id isn't listed is ignored, unlike add.
        int idx = indexOf(alarm);
        if (idx >= 0) {
            alarms.set(idx, alarm);
        }
    }

    /**
     * Nothing happens when the id isn't listed.
     */
    public void remove(Alarm alarm) {
        int idx = indexOf(alarm);
        if (idx >= 0) {
            alarms.remove(idx);
        }
    }

    /**
     * Linear scan that returns the index of the first entry with the same id, or -1 if there is
     * none.
     */
    private int indexOf(Alarm alarm) {
        for (int i = 0; i < alarms.size(); i++) {
            if (alarms.get(i).getId() == alarm.getId()) {
                return i;
            }
        }
        return -1;
    }
}
