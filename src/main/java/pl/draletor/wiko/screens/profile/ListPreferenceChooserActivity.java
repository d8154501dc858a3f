/*
 * Shows a single-choice list for one profile or device setting, chosen by the launching intent's
 * action, and saves the value the user taps. onCreate injects the dependencies, then zips the
 * stored user profile with the settings on an IO thread and passes the pair to setupList on the
 * main thread. setupList builds an adapter seeded with the current value and scrolls to it. A tap
 * goes through onItemSelected, which casts the row item to the setting's type, stores it through a
 * controller, for most settings asks the device controller to reconnect or sync, and then closes
 * the screen.
 */
package pl.draletor.wiko.screens.profile;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.ActionBar;

import javax.inject.Inject;

import pl.draletor.wiko.R;
import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.GaController;
import pl.draletor.wiko.controllers.SettingsController;
import pl.draletor.wiko.databinding.ActivityListPreferenceChooserBinding;
import pl.draletor.wiko.device.DeviceManager;
import pl.draletor.wiko.model.DeviceLanguage;
import pl.draletor.wiko.model.Gender;
import pl.draletor.wiko.model.Handedness;
import pl.draletor.wiko.model.SettingsEntity;
import pl.draletor.wiko.model.UserProfileEntity;
import pl.draletor.wiko.model.Watchface;
import pl.draletor.wiko.screens.BaseActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ListPreferenceChooserActivity extends BaseActivity {

    /**
     * Set by the application component in onCreate, so this field and the other injected fields
     * stay null until that call.
     */
    @Inject
    ProfileController profileController;
    @Inject
    DeviceManager deviceManager;
    @Inject
    DatabaseController databaseController;
    @Inject
    SettingsController settingsController;
    @Inject
    GaController gaController;

    private ActivityListPreferenceChooserBinding binding;
    /**
     * Holds the load subscription so onDestroy can cancel it; clear() unsubscribes what it holds
     * but leaves the container usable.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the zip below, which reads profileController and databaseController.
        getApplicationComponent().inject(this);

        // The toolbar comes from the inflated binding, so the content view has to be set before
        // setSupportActionBar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list_preference_chooser);
        setSupportActionBar(binding.toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is enabled only when a bar exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // zip emits only after both sources have produced an item, pairing them in a
        // ProfileAndSettings; loading runs on the IO scheduler and setupList runs on the main
        // thread, where touching the list is allowed.
        Subscription sub = Observable.zip(
                profileController.getUserProfileFromDatabase(),
                databaseController.getSettingsFromDatabaseOnce(),
                ProfileAndSettings::new
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setupList);

        // Registered so that a result arriving after onDestroy is dropped instead of reaching
        // setupList on a finished screen.
        compositeSubscription.add(sub);
    }

    @Override
    protected void onDestroy() {
        // Cancels a load still in flight before the activity is torn down.
        compositeSubscription.clear();
        super.onDestroy();
    }

    final void setupList(ProfileAndSettings profileAndSettings) {
        // The intent action is the only input that decides which preference this screen edits and
        // which title it shows.
        String action = getIntent().getAction();
        final ProfilePreferenceElement profilePreferenceElement =
                ProfilePreferenceElement.fromString(this, action);

        // Language, watchface and pool size are read from the settings; every other case reads its
        // value from the user profile.
        SettingsEntity settingsEntity = profileAndSettings.settingsEntity;
        UserProfileEntity profileEntity = profileAndSettings.userProfileEntity;

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(profilePreferenceElement.getTitleId());
        }

        // Each adapter gets the stored value so it can mark that row and report its position for
        // the scroll below.
        switch (profilePreferenceElement) {
            case LANGUAGE:
                binding.list.setAdapter(new LanguageAdapter(
                        this, settingsEntity.getDeviceLanguage()));
                break;
            case WATCHFACES:
                binding.list.setAdapter(new WatchfacesAdapter(
                        this, settingsEntity.getWatchface()));
                break;
            case GENDER:
                binding.list.setAdapter(new GenderAdapter(
                        this, profileEntity.getGender()));
                break;
            case HEIGHT:
                binding.list.setAdapter(new HeightAdapter(
                        this, profileEntity.getHeight()));
                break;
            case WEIGHT:
                binding.list.setAdapter(new WeightAdapter(
                        this, profileEntity.getWeight()));
                break;
            case STEPS:
                binding.list.setAdapter(new StepsAdapter(
                        this, profileEntity.getSteps()));
                break;
            case SLEEP:
                binding.list.setAdapter(new SleepAdapter(
                        this, profileEntity.getSleep()));
                break;
            case POOL_SIZE:
                binding.list.setAdapter(new PoolSizeAdapter(
                        this, settingsEntity.getPoolSize()));
                break;
            case HANDEDNESS:
                binding.list.setAdapter(new HandednessAdapter(
                        this, profileEntity.getHandedness()));
                break;
            case SED_REMINDER_REPEAT:
                binding.list.setAdapter(new SedReminderRepeatAdapter(
                        this, profileEntity.getReminderDays()));
                break;
        }

        // The element is captured so that a later tap is stored against the same setting the list
        // was built for.
        binding.list.setOnItemClickListener((parent, view, position, id) ->
                onItemSelected(profilePreferenceElement, position));

        // scroll so that the current value is shown a few rows below the top
        binding.list.post(() -> binding.list.setSelection(
                ((ListPreferenceAdapter) binding.list.getAdapter()).getCurrentItemPosition() - 4));
    }

    /**
     * Reads the tapped row's item and casts it to that setting's type, so each cast must match
     * what the adapter returns; for example, PoolSizeAdapter returns an Integer, which the int
     * cast unboxes.
     */
    private void onItemSelected(ProfilePreferenceElement profilePreferenceElement, int position) {
        Object item = binding.list.getAdapter().getItem(position);

        switch (profilePreferenceElement) {
            case LANGUAGE:
                DeviceLanguage language = (DeviceLanguage) item;
                settingsController.setDeviceLanguage(language);
                // After the new value is stored, the device controller reconnects or syncs so the
                // device receives it.
                deviceManager.getDeviceController().reconnectOrSync();
                break;
            case WATCHFACES:
                Watchface watchface = (Watchface) item;
                settingsController.setWatchface(watchface);
                deviceManager.getDeviceController().reconnectOrSync();
                break;
            case GENDER:
                profileController.setGender((Gender) item);
                deviceManager.getDeviceController().reconnectOrSync();
                break;
            case HEIGHT:
                profileController.setHeight((int) item);
                deviceManager.getDeviceController().reconnectOrSync();
                break;
            case WEIGHT:
                profileController.setWeight((int) item);
                deviceManager.getDeviceController().reconnectOrSync();
                break;
            case STEPS:
                // Steps and sleep send an analytics event whose label carries the chosen value,
                // then store it, and do not trigger a device reconnect.
                int steps = (int) item;
                gaController.sendEvent(R.string.tag_category_user_profile_goals, R.string.tag_action_display,
                        getString(R.string.tag_label_user_profile_activity_goal_change, steps));
                profileController.setSteps(steps);
                break;
            case SLEEP:
                int sleep = (int) item;
                gaController.sendEvent(R.string.tag_category_user_profile_goals, R.string.tag_action_display,
                        getString(R.string.tag_label_user_profile_sleep_goal_change, sleep));
                profileController.setSleep(sleep);
                break;
            case POOL_SIZE:
                settingsController.setPoolSize((int) item);
                deviceManager.getDeviceController().reconnectOrSync();
                break;
            case HANDEDNESS:
                profileController.setHandedness((Handedness) item);
                deviceManager.getDeviceController().reconnectOrSync();
                break;
        }

        // Every selection closes the screen, returning to the previous one.
        onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like back, and returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    /**
     * Pairs the two loaded records so zip can emit them as one value; setupList reads the fields
     * directly.
     */
    class ProfileAndSettings {
        UserProfileEntity userProfileEntity;
        SettingsEntity settingsEntity;

        ProfileAndSettings(UserProfileEntity userProfileEntity, SettingsEntity settingsEntity) {
            this.userProfileEntity = userProfileEntity;
            this.settingsEntity = settingsEntity;
        }
    }

}
