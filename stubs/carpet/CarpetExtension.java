// Stand-in for Carpet.
package carpet;

public interface CarpetExtension {

    /**
     * Abstract in this stub; Carpet gives it an empty default body.
     */
    void onGameStarted();
}
