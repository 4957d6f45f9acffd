/*
 * Read-only holder of a single isNeed string, which has no setter and stays null unless filled
 * from outside.
 */
package unnamed;

public class RequirementInfo {
    private String isNeed;

    public String getIsNeed() {
        return isNeed;
    }
}
