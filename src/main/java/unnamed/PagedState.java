package unnamed;

public final class PagedState {
    public final int pageCount;
    public final IndexState selection = new IndexState();

    public PagedState(int pageCount) {
        this.pageCount = pageCount;
    }

    /** The requested page, kept within the pages there are. */
    public final int resolveIndex(int index) {
        return Math.max(0, Math.min(index, this.pageCount - 1));
    }
}
