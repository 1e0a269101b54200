package BrideDex;

public class SpnegoTokenGeneratorTest {

	public void testGenerateToken() {
		// GSS-API initial context tokens start with ASN.1 tag 0x60.
		assert SpnegoTokenGenerator.generateToken("HTTP", "localhost", "alice", "secret", "EXAMPLE.COM", "EXAMPLE.COM",
				"localhost", true, null)[0] == 0x60;
	}
}
