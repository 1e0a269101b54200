package BrideDex;

import com.sun.security.auth.module.Krb5LoginModule;
import java.security.*;
import java.util.*;
import javax.security.auth.Subject;
import javax.security.auth.callback.PasswordCallback;
import org.ietf.jgss.*;

abstract class SpnegoAuthenticator {

	abstract Oid getMechOid();

	abstract Oid getNegOid();

	abstract byte[] handleInputToken(byte[] bs);

	abstract void appendLog(String str);

	static void initSecContext(SpnegoAuthenticator auth, String spnUser, String spnDomain, String username, String password,
			String domain, String realm, String kdc, boolean useSubjectCreds) {
		// JVM-wide settings; concurrent calls with other realms or KDCs overwrite each other.
		System.setProperty("java.security.krb5.realm", realm);
		System.setProperty("java.security.krb5.kdc", kdc);
		System.setProperty("javax.security.auth.useSubjectCredsOnly", "" + useSubjectCreds);
		try {
			Subject subject = new Subject();
			Krb5LoginModule module = new Krb5LoginModule();
			// Assumes the first callback is a PasswordCallback; principal becomes username@domain.
			module.initialize(subject, callbacks -> ((PasswordCallback) callbacks[0]).setPassword(password.toCharArray()),
					new HashMap<>(), Collections.singletonMap("principal", username + "@" + domain));
			module.login();
			module.commit();
			GSSManager manager = GSSManager.getInstance();
			GSSContext context = manager.createContext(manager.createName(spnUser + "@" + spnDomain,
					GSSName.NT_HOSTBASED_SERVICE, auth.getMechOid()), auth.getNegOid(), null, GSSContext.DEFAULT_LIFETIME);
			// Runs as the logged-in subject so JGSS finds its ticket; empty input starts the
			// exchange.
			Subject.doAs(subject, (PrivilegedExceptionAction<byte[]>) () ->
					auth.handleInputToken(context.initSecContext(new byte[0], 0, 0)));
		} catch (Exception e) {
			// Failures are only logged, never thrown to the caller.
			auth.appendLog(e.toString());
		}
	}
}
