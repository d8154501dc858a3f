/*
 * Lists the kinds of activity detail, pairing each with a string resource for its label and a
 * drawable for its icon. POOL_LAPS and REPETITIONS share the same counter icon.
 */
package pl.draletor.wiko.model;

import pl.draletor.wiko.R;

public enum DetailType {
    START_HOUR(R.string.label_start_hour, R.drawable.ic_clock_purple),
    DURATION(R.string.label_duration, R.drawable.ic_timer_purple),
    DISTANCE(R.string.label_distance, R.drawable.ic_distance_purple),
    AVERAGE(R.string.label_average_speed, R.drawable.ic_chart_purple),
    STEPS(R.string.label_steps, R.drawable.ic_steps_purple),
    CALORIES(R.string.label_burned_calories, R.drawable.ic_calories_purple),
    MAX_SPEED(R.string.label_max_speed, R.drawable.ic_max_speed_purple),
    AVG_RHYTHM(R.string.label_avg_rhythm, R.drawable.ic_milestone_avg_purple),
    MAX_RHYTHM(R.string.label_max_rhythm, R.drawable.ic_milestone_max_purple),
    AVG_HR(R.string.label_average_heart_rate, R.drawable.ic_heart_average_purple),
    MAX_HR(R.string.label_hr_max_value, R.drawable.ic_heart_max_value_purple),
    POOL_LAPS(R.string.label_pool_laps, R.drawable.ic_counter_purple),
    IMPACT_ON_GAOL(R.string.label_impact_goal, R.drawable.ic_impact_goal_purple),
    REPETITIONS(R.string.label_repetitions, R.drawable.ic_counter_purple);

    /**
     * These fields hold Android resource ids, not text or images, so they must be resolved through
     * a Context or Resources before display.
     */
    public int labelId;
    public int iconId;
    DetailType(int labelId, int iconId){
        this.labelId = labelId;
        this.iconId = iconId;
    }
}
