/*
 * Presenter for the settings screen: resume subscribes the view to three streams (paired band,
 * stored settings and device connection state), and pause cancels them all. The two database
 * streams are subscribed on the io scheduler, and all three deliver to the main thread, where
 * view::updateUI runs. Errors from any stream go to exceptionController.logException. All
 * subscriptions sit in one CompositeSubscription, so resume and pause must alternate; a second
 * resume without a pause adds three more subscriptions and each update reaches the view twice.
 */
package pl.draletor.wiko.screens.settings;

import pl.draletor.wiko.controllers.DatabaseController;
import pl.draletor.wiko.controllers.ExceptionController;
import pl.draletor.wiko.device.DeviceManager;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

class SettingsPresenter implements SettingsContract.Presenter {

    private final DatabaseController databaseController;
    private final ExceptionController exceptionController;
    private final DeviceManager deviceManager;
    /**
     * Collects every subscription made in resume so that pause can cancel them in one call.
     */
    private final CompositeSubscription compositeSubscription = new CompositeSubscription();

    SettingsPresenter(DatabaseController databaseController,
                      ExceptionController exceptionController,
                      DeviceManager deviceManager) {
        this.databaseController = databaseController;
        this.exceptionController = exceptionController;
        this.deviceManager = deviceManager;
    }

    @Override
    public void resume(SettingsContract.View view) {
        Subscription sub = databaseController
                .getPairedBandStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateUI, exceptionController::logException);
        compositeSubscription.add(sub);
        sub = databaseController
                .getSettingsFromDatabaseStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateUI, exceptionController::logException);
        compositeSubscription.add(sub);
        // There is no subscribeOn here, so the connection-state stream is subscribed on the
        // calling thread; only its delivery moves to the main thread.
        sub = deviceManager
                .getConnectionStateStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::updateUI, exceptionController::logException);
        compositeSubscription.add(sub);
    }

    @Override
    public void pause() {
        // clear unsubscribes all three streams but, unlike unsubscribe, leaves the composite open,
        // so the next resume can add to it again.
        compositeSubscription.clear();
    }

}
