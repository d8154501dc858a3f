/*
 * Maps numeric sport ids to constants that carry a string resource for the label, a drawable
 * resource for the icon and an activity name string for Google Fit. fromId scans values() in
 * declaration order and falls back to UNKNOWN for any id not in the table, so a lookup never
 * yields null.
 */
package pl.draletor.wiko.model;

import pl.draletor.wiko.R;

@SuppressWarnings("WeakerAccess")
public enum SportType {
    // basic sports
    UNKNOWN(-1, R.string.label_sport_type_unknown, R.drawable.ic_running, "frisbee_disc"),
    /**
     * Basic sports take the small ids 1 to 7, and UNKNOWN's -1 matches the fallback that fromId
     * returns for unlisted ids, so fromId(-1) and fromId(8) both give UNKNOWN.
     */
    PEDOMETER(1, R.string.label_sport_type_pedometer, R.drawable.ic_walking, "walking"),
    SIT_UP(2, R.string.STRING_SIT_UP_ID, R.drawable.ic_sit_up, "frisbee_disc"),
    PUSH_UP(3, R.string.label_sport_type_push_up, R.drawable.ic_running, "frisbee_disc"),
    ROPE_SKIPPING(4, R.string.label_sport_type_rope_skipping, R.drawable.ic_running, "jump_rope"),
    MOUNTAINEERING(5, R.string.label_sport_type_mountaineering, R.drawable.ic_running, "walking.nordic"),
    PULL_UP(6, R.string.label_sport_type_pull_up, R.drawable.ic_running, "frisbee_disc"),
    RUNNING(7, R.string.label_sport_type_running, R.drawable.ic_running, "running"),

    // advanced sports, values start from 128
    BADMINTON(128, R.string.label_sport_type_badminton, R.drawable.ic_running, "badminton"),
    BASKETBALL(129, R.string.label_sport_type_basketball, R.drawable.ic_running, "basketball"),
    FOOTBALL(130, R.string.label_sport_type_football, R.drawable.ic_football, "football.soccer"),
    SWIMMING(131, R.string.label_sport_type_swimming, R.drawable.ic_swimming, "swimming"),
    VOLLEYBALL(132, R.string.label_sport_type_volleyball, R.drawable.ic_running, "volleyball"),
    TABLE_TENNIS(133, R.string.label_sport_type_table_tenis, R.drawable.ic_running, "table_tennis"),
    BOWLING(134, R.string.label_sport_type_bowling, R.drawable.ic_biking, "frisbee_disc"),
    TENNIS(135, R.string.label_sport_type_tennis, R.drawable.ic_biking, "tennis"),
    CYCLING(136, R.string.label_sport_type_cycling, R.drawable.ic_biking, "biking"),
    SKY(137, R.string.label_sport_type_ski, R.drawable.ic_biking, "skiing"),
    SKATE(138, R.string.label_sport_type_skate, R.drawable.ic_biking, "skating"),
    ROCK_CLIMBING(139, R.string.label_sport_type_rock_climbing, R.drawable.ic_biking, "rock_climbing"),
    FITNESS(140, R.string.label_sport_type_fitness, R.drawable.ic_fitness, "frisbee_disc"),
    DANCING(141, R.string.label_sport_type_dancing, R.drawable.ic_dancing, "dancing"),
    PLANK(142, R.string.label_sport_type_plank, R.drawable.ic_fitness, "frisbee_disc"),
    GYM_EXERCISE(143, R.string.label_sport_type_gym, R.drawable.ic_fitness, "frisbee_disc"),
    YOGA(144, R.string.label_sport_type_yoga, R.drawable.ic_fitness, "yoga"),
    SHUTTLECOCK(145, R.string.label_sport_type_shuttlecock, R.drawable.ic_running, "frisbee_disc"),

    /**
     * These three ids are 253, 254 and 255, the top of the single-byte range, well above the block
     * that starts at 128.
     */
    FAST_WALKING(0xfd, R.string.label_walking, R.drawable.ic_walking, "walking"),
    DUMBBELL(0xfe, R.string.STRING_DUMBBELL_ID, R.drawable.ic_dumbell, "weightlifting"),
    RELAXATION(0xff, R.string.label_sport_type_relaxation, R.drawable.ic_relaxation, "aerobics"),
    ;

    /**
     * Every constant has a distinct sportId, so at most one constant can match in fromId.
     */
    private int sportId;
    private int labelId;
    /**
     * Icons and activity strings are shared by many constants, such as ic_running and
     * frisbee_disc, so neither value can be mapped back to one SportType.
     */
    private int iconId;
    private String googleFitActivity;

    SportType(int sportId, int labelId, int iconId, String googleFitActivity) {
        this.sportId = sportId;
        this.labelId = labelId;
        this.iconId = iconId;
        this.googleFitActivity = googleFitActivity;
    }

    /**
     * Linear search over all constants on each call. For example, fromId(131) returns SWIMMING,
     * while fromId(146), which falls in the gap after SHUTTLECOCK, returns UNKNOWN.
     */
    public static SportType fromId(int sportId) {
        for (SportType sportType : SportType.values()) {
            if (sportType.sportId == sportId) return sportType;
        }
        return UNKNOWN;
    }

    public int getLabelId() {
        return labelId;
    }

    public int getIconId() {
        return iconId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getGoogleFitActivity() {
        return googleFitActivity;
    }
}
