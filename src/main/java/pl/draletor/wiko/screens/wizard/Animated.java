/*
 * Contract for screens that can start and stop their own animations.
 */
package pl.draletor.wiko.screens.wizard;

public interface Animated {
    void startAnimations();
    void stopAnimations();
}
