/*
 * loadData stores the requested load type first and then runs the subclass's load, which reads
 * that type and reports results through callback.
 */
package unnamed;

/**
 * Loads one page of a list and hands it to the callback.
 */
public abstract class BaseListLoader {
    protected ListCallback callback;
    /**
     * 1 reloads from the start, 2 asks for the next page.
     */
    protected int loadType;

    protected abstract void load();

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    public void loadData(int loadType) {
        // Must be set before load runs, because load decides whether to restart or continue from
        // it.
        this.loadType = loadType;
        load();
    }
}
