/*
 * Unchecked exception that only passes its detail message to RuntimeException.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {

	public AppRuntimeException(String detailMessage) {
		super(detailMessage);
	}
}
