package pl.draletor.wiko.model;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

@Entity
public abstract class HeartRate {
    @Key
    @Generated
    int id;
    int sport_type;
    int start_time;
    int end_time;
    float energy;
    int r1Time;
    int r2Time;
    int r3Time;
    int r4Time;
    int r5Time;
    float r1Energy;
    float r2Energy;
    float r3Energy;
    float r4Energy;
    float r5Energy;
    int r1Hr;
    int r2Hr;
    int r3Hr;
    int r4Hr;
    int r5Hr;

    @Override
    public String toString() {
        return "HeartRate{" +
                "id=" + id +
                ", sport_type=" + sport_type +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", energy=" + energy +
                ", r1Time=" + r1Time +
                ", r2Time=" + r2Time +
                ", r3Time=" + r3Time +
                ", r4Time=" + r4Time +
                ", r5Time=" + r5Time +
                ", r1Energy=" + r1Energy +
                ", r2Energy=" + r2Energy +
                ", r3Energy=" + r3Energy +
                ", r4Energy=" + r4Energy +
                ", r5Energy=" + r5Energy +
                ", r1Hr=" + r1Hr +
                ", r2Hr=" + r2Hr +
                ", r3Hr=" + r3Hr +
                ", r4Hr=" + r4Hr +
                ", r5Hr=" + r5Hr +
                '}';
    }
}
