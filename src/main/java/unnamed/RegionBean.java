package unnamed;

/**
 * Entity of table REGION_BEAN; registered in the DaoSession, with no readers yet.
 */
public class RegionBean {
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
