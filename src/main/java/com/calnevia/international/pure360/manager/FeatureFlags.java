/*
 * A single instance, reached through getInstance, holds three independent flags that start false.
 * Nothing in this class resets them, so a flag once set stays set until the process ends.
 */
package com.calnevia.international.pure360.manager;

/**
 * Which of the points summary's animations have run since the app started.
 */
public class FeatureFlags {
    /**
     * Created when the class loads, so getInstance needs no lazy check and never returns null.
     */
    private static final FeatureFlags instance = new FeatureFlags();

    private boolean primaryAnimationShown;
    private boolean secondaryAnimationShown;
    private boolean tertiaryAnimationShown;

    public static FeatureFlags getInstance() {
        return instance;
    }

    public boolean isPrimaryAnimationShown() {
        return primaryAnimationShown;
    }

    public void setPrimaryAnimationShown(boolean shown) {
        primaryAnimationShown = shown;
    }

    public boolean isSecondaryAnimationShown() {
        return secondaryAnimationShown;
    }

    public void setSecondaryAnimationShown(boolean shown) {
        secondaryAnimationShown = shown;
    }

    public boolean isTertiaryAnimationShown() {
        return tertiaryAnimationShown;
    }

    public void setTertiaryAnimationShown(boolean shown) {
        tertiaryAnimationShown = shown;
    }
}
