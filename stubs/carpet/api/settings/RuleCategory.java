// Stand-in for Carpet.
package carpet.api.settings;

public interface RuleCategory {

    String BUGFIX = "bugfix";
    String CREATIVE = "creative";
    String FEATURE = "feature";
}
