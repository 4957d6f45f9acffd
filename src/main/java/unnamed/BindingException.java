/*
 * Unchecked exception that carries only a detail message, passed on to RuntimeException.
 */
package unnamed;

public class BindingException extends RuntimeException {

	public BindingException(String detailMessage) {
		super(detailMessage);
	}
}
