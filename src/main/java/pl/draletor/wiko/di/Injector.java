package pl.draletor.wiko.di;

import pl.draletor.wiko.App;

/**
 * Static access to the application graph for classes that are not built by Dagger.
 */
public final class Injector {

    private Injector() {
    }

    /**
     * Returns App.applicationComponent as it stands at call time; nothing here checks it.
     */
    public static ApplicationComponent get() {
        return App.applicationComponent;
    }
}
