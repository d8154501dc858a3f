package pl.draletor.wiko.screens.tracked_activities;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.fenrato.widget.chart.engine.databinding.PropertyNameDataPointBinding;
import com.fenrato.widget.chart.visualization.cartesianChart.RadCartesianChartView;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.CategoricalAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.axes.LinearAxis;
import com.fenrato.widget.chart.visualization.cartesianChart.series.categorical.AreaSeries;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;

import java.util.List;

import pl.draletor.wiko.R;
import pl.draletor.wiko.Utils;
import pl.draletor.wiko.databinding.ViewTrackedActivityBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityDetailBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityMapBinding;
import pl.draletor.wiko.databinding.ViewTrackedActivityMoreDetailsBinding;
import pl.draletor.wiko.model.DetailType;
import pl.draletor.wiko.model.HrData;
import pl.draletor.wiko.model.MapGpsData;
import pl.draletor.wiko.model.SportEntity;
import pl.draletor.wiko.model.SportType;
import pl.draletor.wiko.model.UserProfileEntity;

/**
 * Fills a tracked sport card: header, the four main detail cells, the collapsible heart-rate and
 * more-details part and the GPS map.
 */
public class SportUtils {

    public static void setActivityDetails(ViewTrackedActivityBinding binding, SportEntity sport, List<HrData> hrData,
                                          long minHr, long maxHr, MapGpsData mapGpsData, boolean hasNext,
                                          UserProfileEntity profile) {
        Context context = binding.getRoot().getContext();
        SportType sportType = SportType.fromId(sport.getSport_type());

        binding.getRoot().setVisibility(View.VISIBLE);
        binding.activityIcon.setImageResource(sportType.getIconId());
        binding.headerText.setText(sportType.getLabelId());
        binding.subheaderText.setText(Utils.formatDate(sport.getStartDate()));

        setDetail(binding.detail1, DetailType.DURATION, Utils.formatDuration(context, sport.getActivityInSeconds() / 60));
        setDetail(binding.detail2, DetailType.DISTANCE, Utils.formatDistance(context, sport.getDistance()));
        setDetail(binding.detail3, DetailType.CALORIES, Utils.formatKcal(context, (int) Math.round(sport.getCalorie())));
        switch (sportType) {
            case SWIMMING:
                setDetail(binding.detail4, DetailType.POOL_LAPS, String.valueOf(sport.getLanes()));
                break;
            case SIT_UP:
            case PUSH_UP:
            case PULL_UP:
            case ROPE_SKIPPING:
            case DUMBBELL:
                setDetail(binding.detail4, DetailType.REPETITIONS, String.valueOf(sport.getTimes()));
                break;
            default:
                setDetail(binding.detail4, DetailType.STEPS, String.valueOf(sport.getSteps()));
        }

        setMoreDetails(context, binding.moreDetails, sport, sportType, hrData, maxHr, profile);
        setHeartRateChart(context, binding, hrData, minHr, maxHr);
        setMap(binding, mapGpsData);

        // Collapsed until the header is tapped; the dashboard card overrides this and stays open.
        binding.content.setVisibility(View.GONE);
        binding.expandActivity.setVisibility(View.GONE);
        binding.header.setOnClickListener(view -> {
            boolean expand = binding.content.getVisibility() != View.VISIBLE;
            binding.content.setVisibility(expand ? View.VISIBLE : View.GONE);
            binding.expandActivity.setVisibility(expand ? View.VISIBLE : View.GONE);
        });
        binding.historyContainer.setVisibility(View.GONE);
        binding.separator.setVisibility(hasNext ? View.VISIBLE : View.GONE);
    }

    private static void setMoreDetails(Context context, ViewTrackedActivityMoreDetailsBinding more, SportEntity sport,
                                       SportType sportType, List<HrData> hrData, long maxHr, UserProfileEntity profile) {
        setDetail(more.detail5, DetailType.START_HOUR, Utils.formatTime(sport.getStartDate()));
        int stepsGoal = profile == null ? 0 : profile.getSteps();
        setDetail(more.detail6, DetailType.IMPACT_ON_GAOL, stepsGoal > 0
                ? context.getString(R.string.unit_impact_goal, String.valueOf(Math.round(sport.getSteps() * 100f / stepsGoal)))
                : "-");

        boolean paced = sportType == SportType.RUNNING || sportType == SportType.FAST_WALKING
                || sportType == SportType.MOUNTAINEERING || sportType == SportType.PEDOMETER;
        float avgSpeed = sport.getAvgSpeed();
        float maxSpeed = sport.getMaxSpeed();
        if (paced) {
            setDetail(more.moreDetail1, DetailType.AVG_RHYTHM, formatRhythm(context, avgSpeed));
            setDetail(more.moreDetail2, DetailType.MAX_RHYTHM, formatRhythm(context, maxSpeed));
        } else {
            setDetail(more.moreDetail1, DetailType.AVERAGE, context.getString(R.string.dashboard_unit_speed, avgSpeed));
            setDetail(more.moreDetail2, DetailType.MAX_SPEED, context.getString(R.string.dashboard_unit_speed, maxSpeed));
        }
        more.row2.setVisibility(avgSpeed > 0 ? View.VISIBLE : View.GONE);

        // Heart-rate samples (Prime) take precedence over the averages the band stores in the sport.
        long avgHr = averageHr(hrData);
        long topHr = maxHr;
        if (avgHr == 0) {
            avgHr = sport.getAvgHeartRate();
            topHr = sport.getMaxHeartRate();
        }
        setDetail(more.moreDetail3, DetailType.AVG_HR, Utils.formatHeartRate(context, avgHr));
        setDetail(more.moreDetail4, DetailType.MAX_HR, Utils.formatHeartRate(context, topHr));
        more.row3.setVisibility(avgHr > 0 ? View.VISIBLE : View.GONE);
    }

    private static void setHeartRateChart(Context context, ViewTrackedActivityBinding binding, List<HrData> hrData, long minHr, long maxHr) {
        if (hrData == null || hrData.isEmpty()) {
            binding.heartRateDetails.getRoot().setVisibility(View.GONE);
            return;
        }
        binding.heartRateDetails.getRoot().setVisibility(View.VISIBLE);

        // One series per chart, kept in the view's tag, so a recycled card is refilled instead of
        // stacking series.
        RadCartesianChartView chart = binding.heartRateDetails.hrChart;
        AreaSeries series = (AreaSeries) chart.getTag();
        if (series == null) {
            series = new AreaSeries();
            series.setCategoryBinding(new PropertyNameDataPointBinding("Timestamp"));
            series.setValueBinding(new PropertyNameDataPointBinding("Value"));
            series.setFillColor(ContextCompat.getColor(context, R.color.chart_fill));
            series.setStrokeColor(ContextCompat.getColor(context, R.color.chart_line));
            series.setStrokeThickness(context.getResources().getDimensionPixelSize(R.dimen.chart_line_width));
            chart.getSeries().add(series);
            chart.setTag(series);

            // One category per sample; the samples are too dense to label each one.
            CategoricalAxis timeAxis = new CategoricalAxis();
            timeAxis.setLabelValueToStringConverter(tick -> "");
            timeAxis.setTickColor(Color.TRANSPARENT);
            timeAxis.setLineColor(Color.TRANSPARENT);
            chart.setHorizontalAxis(timeAxis);
        }
        LinearAxis hrAxis = new LinearAxis();
        hrAxis.setMinimum(minHr);
        hrAxis.setMaximum(maxHr);
        chart.setVerticalAxis(hrAxis);
        series.setData(hrData);
    }

    private static void setMap(ViewTrackedActivityBinding binding, MapGpsData mapGpsData) {
        boolean hasTrack = mapGpsData != null && mapGpsData != MapGpsData.EMPTY;
        if (!hasTrack) {
            if (binding.mapViewStub.isInflated()) {
                binding.mapViewStub.getRoot().setVisibility(View.GONE);
            }
            return;
        }
        if (!binding.mapViewStub.isInflated()) {
            binding.mapViewStub.getViewStub().inflate();
            ((ViewTrackedActivityMapBinding) binding.mapViewStub.getBinding()).map.onCreate(null);
        }
        MapView mapView = ((ViewTrackedActivityMapBinding) binding.mapViewStub.getBinding()).map;
        mapView.setVisibility(View.VISIBLE);
        // The track is kept on the view, so the map draws the card's current sport once it is ready.
        mapView.setTag(mapGpsData);
        mapView.getMapAsync(googleMap -> {
            MapGpsData track = (MapGpsData) mapView.getTag();
            googleMap.clear();
            googleMap.addPolyline(track.getPolylineOptions());
            // Sized from the resources, so the camera can be set before the map view is laid out.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(track.getLatLngBounds(),
                    mapView.getResources().getDisplayMetrics().widthPixels,
                    mapView.getResources().getDimensionPixelSize(R.dimen.dashboard_map_height),
                    mapView.getResources().getDimensionPixelSize(R.dimen.dashboard_card_padding)));
        });
    }

    private static void setDetail(ViewTrackedActivityDetailBinding detail, DetailType type, CharSequence value) {
        detail.detailIcon.setImageResource(type.iconId);
        detail.subheaderText.setText(type.labelId);
        detail.headerText.setText(value);
    }

    private static long averageHr(List<HrData> hrData) {
        long sum = 0;
        int count = 0;
        if (hrData != null) {
            for (HrData data : hrData) {
                if (data.getValue() != null) {
                    sum += data.getValue();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : Math.round((double) sum / count);
    }

    // Pace in minutes per kilometre from a speed in km/h.
    private static String formatRhythm(Context context, float speed) {
        if (speed <= 0) {
            return "-";
        }
        int seconds = Math.round(3600f / speed);
        return context.getString(R.string.dashboard_unit_rhythm, seconds / 60, seconds % 60);
    }
}
