package mini.mimi.ma;

/**
 * Row taps call onItemClick and like-button taps call onLikeClick, each with the position.
 */
public interface RegalClickerToClicks {
    void onItemClick(int position);

    void onLikeClick(int position);
}
