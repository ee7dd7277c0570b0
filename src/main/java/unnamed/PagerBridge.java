package unnamed;

/** What a tab strip drives: the page shown now, and turning to another page when a tab is tapped. */
public interface PagerBridge {
    int getCurrentPage();

    void selectPage(int fromIndex, int toIndex, boolean fromUser, boolean animate);
}
