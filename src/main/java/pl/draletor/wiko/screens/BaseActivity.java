package pl.draletor.wiko.screens;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import pl.draletor.wiko.App;
import pl.draletor.wiko.di.ApplicationComponent;

/**
 * Base of the app's screens: an AppCompat activity bound to the Rx lifecycle, with access to the
 * application's dependency graph.
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Reads App's static field on each call, so all screens share one component.
     */
    protected ApplicationComponent getApplicationComponent() {
        return App.applicationComponent;
    }
}
