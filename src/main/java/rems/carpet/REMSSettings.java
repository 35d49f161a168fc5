/*
 * Declares the mod's three Carpet rules as public static annotated fields, which the settings
 * manager reads and sets by reflection.
 */
package rems.carpet;

import carpet.api.settings.Rule;

import static carpet.api.settings.RuleCategory.BUGFIX;
import static carpet.api.settings.RuleCategory.CREATIVE;
import static carpet.api.settings.RuleCategory.FEATURE;

public final class REMSSettings {

    /**
     * Text rule, empty by default; the test sets it to 10.
     */
    @Rule(categories = {FEATURE}, strict = false)
    public static String globalSoundSuppression = "";

    @Rule(categories = {CREATIVE, FEATURE})
    public static boolean creativeCtrlPickBlockContents;

    @Rule(categories = {BUGFIX})
    public static boolean fixedpearlloading;

    private REMSSettings() {
    }
}
