package pl.draletor.wiko.model;

import com.google.gson.Gson;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import pl.draletor.wiko.di.Injector;

@Entity
@SuppressWarnings("unused")
public abstract class Alarms {
    @Key
    @Generated
    int id;
    String alarms;
    boolean dirty;

    Alarms() {
        alarms = "";
        dirty = false;
    }

    public List<Alarm> getAlarmsAsList() {
        List<Alarm> ret = new ArrayList<>();

        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(alarms);
            Gson gson = Injector.get().getGson();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                String alarmJson = jsonArray.getString(i);
                Alarm alarm = gson.fromJson(alarmJson, Alarm.class);
                ret.add(alarm);
            }
        } catch (JSONException e) {
            // malformed data: keep the alarms parsed so far
        }
        return ret;
    }

    public void updateAlarmsFromList(List<Alarm> alarmList) {
        JSONArray jsonArray = new JSONArray();
        Gson gson = Injector.get().getGson();
        for (Alarm a : alarmList) {
            jsonArray.put(gson.toJson(a));
        }
        this.alarms = jsonArray.toString();
    }
}
