package mini.mimi.ma;

/**
 * Row taps call clickToExit and like-button taps call clickToFinishAll, each with the position.
 */
public interface RegalClickerToClicks {
    void clickToExit(int i);

    void clickToFinishAll(int i);
}
