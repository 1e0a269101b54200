package BrideDex;

/**
 * Unchecked, so callers need not declare or catch it.
 */
class AuthException extends RuntimeException {

	public AuthException(int code, String message) {
		super(message);
	}
}
