// The shared test-hook state of the ad SDK stand-ins (outside code): one instance per stand-in
// holds the errors a test set by id, the ids of the interstitials shown and what the user's click
// and close do on the interstitial shown last for each id.
package stubsupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class StubHooks {
    /** Ids of the interstitials shown, in the order they were shown. */
    public final List<String> shows = new ArrayList<>();

    private final Map<String, String> errors = new HashMap<>();
    private final Map<String, Shown> lastShown = new HashMap<>();

    /** What the user's click and close do on a shown interstitial. */
    private static final class Shown {
        final Runnable click;
        final Runnable dismiss;

        Shown(Runnable click, Runnable dismiss) {
            this.click = click;
            this.dismiss = dismiss;
        }
    }

    /** Loads of this id fail with the error, whose meaning is the stand-in's. */
    public void setError(String id, String error) {
        errors.put(id, error);
    }

    /** Clears errors, shows and the interstitials shown last. */
    public void reset() {
        errors.clear();
        shows.clear();
        lastShown.clear();
    }

    /** The user clicks the interstitial shown last for the id; throws if none was shown. */
    public void clickShown(String id) {
        shownFor(id).click.run();
    }

    /** The user closes the interstitial shown last for the id; throws if none was shown. */
    public void dismissShown(String id) {
        shownFor(id).dismiss.run();
    }

    /** The error a load of the id answers, or null. */
    public String errorFor(String id) {
        return errors.get(id);
    }

    /** Records a show and what the user's click and close do. */
    public void recordShow(String id, Runnable click, Runnable dismiss) {
        shows.add(id);
        lastShown.put(id, new Shown(click, dismiss));
    }

    private Shown shownFor(String id) {
        Shown shown = lastShown.get(id);
        if (shown == null) {
            throw new IllegalStateException("no interstitial shown for " + id);
        }
        return shown;
    }
}
