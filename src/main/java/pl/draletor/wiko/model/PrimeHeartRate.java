package pl.draletor.wiko.model;

import io.requery.Entity;
import io.requery.Generated;
import io.requery.Key;

@Entity
public abstract class PrimeHeartRate {
    @Key
    @Generated
    int id;

    long time;
    PrimeHeartRateType type;
    int value;
}
