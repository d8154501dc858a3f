package pl.draletor.wiko.model;

/**
 * Kinds of heart-rate reading, stored in PrimeHeartRate's type field.
 */
public enum PrimeHeartRateType {
    DAILY,
    SPORT,
    STATIC,
    REAL
}
