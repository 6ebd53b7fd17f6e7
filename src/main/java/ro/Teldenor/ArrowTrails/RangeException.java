/*
 * Unchecked exception with a message, shaped like InvalidStateException.
 */
package ro.Teldenor.ArrowTrails;

final class RangeException extends RuntimeException {

	private static final long serialVersionUID = 3203085387160737484L;

	public RangeException(String message) {
		super(message);
    }

}
