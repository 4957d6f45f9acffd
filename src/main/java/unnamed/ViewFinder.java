package unnamed;

import java.lang.reflect.Field;

/**
 * Reads an object's field by name, private ones and those of its superclasses included:
 * ViewFinder.of(dialog).findView("txtInput").get().
 */
public class ViewFinder {

    private final Object target;

    private ViewFinder(Object target) {
        this.target = target;
    }

    public static ViewFinder of(Object target) {
        return new ViewFinder(target);
    }

    /**
     * A finder of the named field's value; throws NoSuchFieldException when no class up the
     * hierarchy declares it.
     */
    public ViewFinder findView(String fieldName) throws NoSuchFieldException, IllegalAccessException {
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return new ViewFinder(field.get(target));
            } catch (NoSuchFieldException e) {
                // Looked up in the superclass next.
            }
        }
        throw new NoSuchFieldException(fieldName);
    }

    public Object get() {
        return target;
    }
}
