package unnamed;

/**
 * Paging of a list request and reply: the 1-based page number and the page size.
 */
public class PageInfo {

    private int current = 1;
    private int pageSize = 10;

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Back to the first page.
     */
    public void refresh() {
        current = 1;
    }
}
