package pl.draletor.wiko.screens;

import com.trello.rxlifecycle.components.support.RxFragment;

import pl.draletor.wiko.App;
import pl.draletor.wiko.di.ApplicationComponent;

/**
 * Base of the app's fragments: a support fragment bound to the Rx lifecycle, with access to the
 * application's dependency graph.
 */
public abstract class BaseFragment extends RxFragment {

    /**
     * Reads the same static App field as BaseActivity, so fragments and activities share one
     * graph.
     */
    protected ApplicationComponent getApplicationComponent() {
        return App.applicationComponent;
    }
}
