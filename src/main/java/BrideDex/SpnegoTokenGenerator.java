/*
 * Produces a SPNEGO token in one call: generateToken builds an instance, attaches the caller's log
 * and passes it to the inherited initSecContext. Any token handed to handleInputToken during that
 * call is kept in the token field and returned, or an AuthException is thrown.
 */
package BrideDex;

import org.ietf.jgss.GSSException;
import org.ietf.jgss.Oid;

class SpnegoTokenGenerator extends SpnegoAuthenticator {

	// OID of the SPNEGO mechanism
	private static Oid spnegoOid = null;
	
	static {
		try {
			spnegoOid = new Oid("1.3.6.1.5.5.2");
		} catch (GSSException e) {
		}
	}

	private byte[] token = null;
	private StringBuffer log = null;

	@Override
	public Oid getMechOid() {
		// The mechanism and negotiation OIDs are the same value.
		return spnegoOid;
	}

	@Override
	public Oid getNegOid() {
		return spnegoOid;
	}

	@Override
	public byte[] handleInputToken(byte[] bs) {
		// Each call replaces the previously stored token, so only the last one is returned.
		token = ByteCodec.copy(bs);
		return null;
	}

	@Override
	public void appendLog(String str) {
		// Without a log, messages are dropped; each entry ends with CRLF.
		if (log != null)
			log.append(str).append("\r\n");
	}

	public static byte[] generateToken(String spnUser,
									   String spnDomain,
									   String username,
									   String password,
									   String domain,
									   String realm,
									   String kdc,
									   boolean useSubjectCreds,
									   StringBuffer log) {
		SpnegoTokenGenerator auth = new SpnegoTokenGenerator();
		auth.log = log;
		initSecContext(auth, spnUser, spnDomain, username, password, domain, realm, kdc, useSubjectCreds);
		
		// A null or zero-length token counts as a failure.
		if (auth.token != null && auth.token.length > 0)
			return auth.token;
		throw new AuthException(0, "Cannot get SPNEGO/Kerberos authentication token.");
	}

}
